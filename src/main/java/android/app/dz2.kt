package android.app

/** The disbursement the sign-disbursement screens reload (getDisbursement's answer). */
typealias dz2 = DisbursementInfoResponse
