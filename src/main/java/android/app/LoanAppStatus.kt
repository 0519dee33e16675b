package android.app

/** Where the borrower's current loan application stands (the landing's status, the detail's). */
typealias LoanAppStatus = LoanStatusInfo

/**
 * The one status code that drives the loan screens: a cancel process's own code first, then an
 * approved application's contract status, else the application's status; "" for none.
 */
fun getStatusCode(status: LoanAppStatus?): String {
    if (status?.cancelProcess != null) return status.cancelProcess.cancelProcessStatus
    if (status?.appStatusCode == "LN_APV") status.contractStatusCode?.let { return it }
    return status?.appStatusCode ?: ""
}

/** A cancel process whose money is to be returned (a null process or flag counts as not). */
fun CancelProcessInfo?.isFlagEnabled(): Boolean = this?.returnMoneyFlag ?: false

/**
 * The step the landing's continue button opens for a status code (null: none). The same table as
 * LoanStatusKt's getActionId, whose file stays out of the build with the disbursement landing.
 */
fun actionIdForStatus(status: String?): Int? = when (status) {
    null -> null
    "LN_DFT" -> th.or.studentloan.app.R.id.actionToLoanSubmitPersonal
    "LN_CFM_MOI" -> th.or.studentloan.app.R.id.actionToLoanSubmitAddress
    "LN_ATCH_DOC", "LN_ATCH_DOC_INCOME" -> th.or.studentloan.app.R.id.actionToDocumentUpload
    "CT_WAIT_E_SIGN_A", "CT_WAIT_E_SIGN_G" -> th.or.studentloan.app.R.id.nextToLoanContractStatus
    "CT_CMPLT", "CT_WAIT_P_SIGN" -> th.or.studentloan.app.R.id.actionToLoanDisbursementLanding
    "LN_EDIT_DOC", "LN_EDIT" -> th.or.studentloan.app.R.id.nextToLoanSubmitEditInst
    "CT_WAIT_E_SIGN" -> th.or.studentloan.app.R.id.actionToLoanSignContract
    "CT_CFM_MOI" -> th.or.studentloan.app.R.id.actionToLoanSubmitContractConfirmDopa
    "LN_APV", "CT_EDIT", "CT_DFT" -> th.or.studentloan.app.R.id.actionToLoanSubmitContract
    else -> null
}
