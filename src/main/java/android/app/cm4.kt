package android.app

/** The delivery card's "work address" choice. */
typealias cm4 = LoanSubmitAddressClickListener2
