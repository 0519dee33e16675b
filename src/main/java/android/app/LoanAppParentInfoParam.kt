/*
 * Parameter that pairs an application id with the parent info body to submit.
 */
package android.app

data class LoanAppParentInfoParam(
        val appId: String,
        val body: LoanAppParentInfo
) : BaseParam()
