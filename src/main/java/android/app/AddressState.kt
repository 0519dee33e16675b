package android.app

/** The residence's address form as the residence pickers take it. */
typealias AddressState = yn2
