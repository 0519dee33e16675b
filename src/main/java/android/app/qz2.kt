package android.app

/** The disbursement id with the request to save on it (zb3's parameter). */
typealias qz2 = SaveDisbursementRequestParam
