package android.app

/** The residence card's "another address" choice. */
typealias lk4 = LoanSubmitAddressClickListener3
