package android.app

/** The landing's answer to "may a new application start" (available, overtime, remark, the current one). */
typealias LoanAppState = LoanApp
