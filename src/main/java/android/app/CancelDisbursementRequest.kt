/*
 * Gson request body for cancelling an approval, holding a flag and a remark that both default to
 * null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CancelDisbursementRequest(
        @SerializedName("cancelApproval") private val cancelApproval: Boolean? = null,
        @SerializedName("cancelApprovalRemark") private val cancelApprovalRemark: String? = null) {

}
