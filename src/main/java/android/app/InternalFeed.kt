/*
 * Wraps a list of feed entries in a single value.
 */
package android.app

data class InternalFeed(
    val feeds: List<FeedInfo>,
)
