package android.app

/** An account's loan type and number as the history's load takes them. */
typealias lv2 = LoanTypeRequest2
