/*
 * Gson request body with an optional cancel-approval flag and remark, both null by default.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CancelLoanAppRequest(
    @SerializedName("cancelApproval")
    val cancelApproval: Boolean? = null,
    @SerializedName("cancelApprovalRemark")
    val cancelApprovalRemark: String? = null
)
