/*
 * Gson model of a correction-request reply, holding a comment, a correction flag and a remark. The
 * documents list is declared nullable, so callers must handle it being absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RequestCorrectionResponse(
    @SerializedName("requestIncompleteComment") val requestIncompleteComment: String,
    @SerializedName("reasonCorrectFlag") val reasonCorrectFlag: Boolean,
    @SerializedName("reasonCorrectRemark") val reasonCorrectRemark: String,

    @SerializedName("documents") val documents: List<ItemResponse>?,
)
