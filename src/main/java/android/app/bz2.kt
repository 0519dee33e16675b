package android.app

/** The disbursement check's answer, as the landing keeps it. */
typealias bz2 = Disbursement
