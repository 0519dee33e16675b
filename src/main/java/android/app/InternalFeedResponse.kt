/*
 * Wraps the list of feed entries read from the JSON key feeds.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalFeedResponse(
    @SerializedName("feeds")
    val feeds: List<FeedInfoResponse>
)
