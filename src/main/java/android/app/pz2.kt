package android.app

/** A disbursement request as step 1 fills it and the confirm step saves it. */
typealias pz2 = SaveDisbursementRequestInfo
