/*
 * Request body with an optional cancel approval and remark, serialised by Gson under these names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CancelContractRequest(
    @SerializedName("cancelApproval")
    private val cancelApproval: Boolean?,
    @SerializedName("cancelApprovalRemark")
    private val cancelApprovalRemark: String?
)
