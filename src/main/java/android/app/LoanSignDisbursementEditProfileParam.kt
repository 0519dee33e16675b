/*
 * BaseParam carrying a single required disbursementId.
 */
package android.app

data class LoanSignDisbursementEditProfileParam(
    val disbursementId: String
) : BaseParam()
