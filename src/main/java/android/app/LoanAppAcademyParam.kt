/*
 * Parameters pairing an application id with the academy body for it.
 */
package android.app

data class LoanAppAcademyParam(
    val appId: String,
    val body: LoanAppAcademy
) : BaseParam()
