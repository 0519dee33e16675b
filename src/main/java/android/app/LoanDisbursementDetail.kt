package android.app

/** The disbursement the request's confirm step shows (getDisbursement's answer), under the name its observer casts to. */
typealias LoanDisbursementDetail = DisbursementInfoResponse
