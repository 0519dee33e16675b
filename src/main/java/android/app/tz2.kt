package android.app

/** The LOS disbursement search's parameter, under its short name. */
typealias tz2 = SearchDisbursementParam
