package android.app

/** The residence card's "as the house register" choice. */
typealias vk4 = LoanSubmitCurrentAddressClickListener
