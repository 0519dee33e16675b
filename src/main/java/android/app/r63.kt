package android.app

/** An account's loan type, number, CIF and citizen ID, under its short name. */
typealias r63 = LoanAccountParam
