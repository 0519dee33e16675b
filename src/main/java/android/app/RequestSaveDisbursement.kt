package android.app

/**
 * A disbursement request as step 1 fills it (LoanDisbursementViewModel.submitDisbursement) and the
 * confirm step saves it (SaveDisbursementUseCase): the first commit's SaveDisbursementRequestInfo
 * under the name the use case gives it. signType is cleared when step 1 closes.
 */
typealias RequestSaveDisbursement = SaveDisbursementRequestInfo
