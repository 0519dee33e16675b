package android.app

/** The LOS disbursement search's criteria, under its short name. */
typealias rz2 = SearchDisbursement
