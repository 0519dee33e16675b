package android.app

/** The work address's postal-code picker. */
typealias am4 = LoanSubmitProvinceLambda
