package android.app

/** The disbursement read back from the server, under the name the completion screen casts it to. */
typealias ApplicantInfo = DisbursementInfoResponse
