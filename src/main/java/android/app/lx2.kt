package android.app

/** One employer profile of the staff member under its short name. */
typealias lx2 = TaxRecord
