package android.app

/** The terms and conditions under their short name. */
typealias n73 = TermCondition
