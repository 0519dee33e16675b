/*
 * Bundles an application id with an ApplicationData body as a BaseParam with value equality.
 */
package android.app

data class UpdateLoanAppPersonalInfoParam(
    val appId: String,
    val body: ApplicationData,
) : BaseParam()
