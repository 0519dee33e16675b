package android.app

/** The residence's address form as its sub-district and postal-code pickers take it. */
typealias AddressViewState = yn2
