package android.app

/**
 * The disbursement landing's last answer when it spans several years, shared as
 * LoanDisbursementViewModel's companion holds it (that view model and the landing that sets it are
 * not in the build yet, so it stays null); applyButtonState lists its years.
 */
object DisbursementManyYears {
    @JvmField
    var disbursementManyYears: Disbursement? = null
}
