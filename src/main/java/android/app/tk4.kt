package android.app

/** The work card's "as the current address" choice (LoanSubmitAddressFragment sets `tk4(this)`). */
typealias tk4 = WorkAddressCurrentClickListener
