/*
 * Request body whose three nullable fields are written to JSON under the names roleGroup, userId
 * and countBy.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalSearchCountTaskListRequest(
    @SerializedName("roleGroup") private val roleGroup: String?,
    @SerializedName("userId") private val userId: String?,
    @SerializedName("countBy") private val countBy: String?,
)
