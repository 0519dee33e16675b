/*
 * Gson model of one notification message. The JSON key createdDate maps to date, and only bodyHTML
 * and data may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("messageId")
    val messageId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("bodyHTML")
    val bodyHTML: String?,
    @SerializedName("createdDate")
    val date: String,
    @SerializedName("isRead")
    val isRead: Boolean,
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val data: DataInfoResponse?
)
