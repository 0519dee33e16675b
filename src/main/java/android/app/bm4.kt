package android.app

/** The delivery card's "house register" choice. */
typealias bm4 = LoanSubmitAddressClickListener
