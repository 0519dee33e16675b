package android.app

/** The request screens' shared state, under its short name. */
typealias f65 = LoanDisbursementDetailViewModel2
