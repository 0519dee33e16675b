package android.app

/** The search button's consumer under its short name. */
typealias vv3 = LoanSearchConsumer<Unit>
