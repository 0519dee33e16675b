/*
 * Gson model of one feed item, with each property bound to the JSON key of the same name. Only
 * description, detail2 and the two image URLs are declared nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class FeedInfoResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("detail1")
    val detail1: String,
    @SerializedName("detail2")
    val detail2: String?,
    @SerializedName("fullImageUrl")
    val fullImageUrl: String?,
    @SerializedName("thumbnailImageUrl")
    val thumbnailImageUrl: String?,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("publishDate")
    val publishDate: String
)
