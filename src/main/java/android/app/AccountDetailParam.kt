package android.app

/**
 * The staff account-detail request as the use case reads it (cif, loanType, accNo, loanAccOffStatus,
 * lgid), in the order InternalAccountInfoFragment passes the found loan's values.
 */
data class AccountDetailParam(
    val cif: String?,
    val loanType: String?,
    val accNo: String?,
    val loanAccOffStatus: String?,
    val lgid: String?
)
