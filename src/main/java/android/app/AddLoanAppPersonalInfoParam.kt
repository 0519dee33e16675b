/*
 * Carries a single ApplicationData body as a BaseParam-derived parameter.
 */
package android.app

data class AddLoanAppPersonalInfoParam(
    val body: ApplicationData
) : BaseParam()
