package android.app

/** The representative dashboard's page of disbursements. */
typealias SearchDisbursementResult = DisbursementHistoryResponse
