package android.app

/**
 * The disbursement landing's last answer, which may span several years: LoanDisbursementObserver3
 * sets it through LoanDisbursementViewModel's companion (`disbursementManyYears`), which keeps it
 * here; applyButtonState lists its years.
 */
object DisbursementManyYears {
    @JvmField
    var disbursementManyYears: Disbursement? = null
}
