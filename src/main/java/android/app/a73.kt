package android.app

/** The personal-status report's parameters (loan type, account, request number, report), under their short name. */
typealias a73 = CreateReportPersonalStatusParam
