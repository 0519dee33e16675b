/*
 * Immutable feed entry: id, title, detail1 and both dates are required, while description, detail2
 * and both image URLs may be null.
 */
package android.app

data class FeedInfo(
        val id: Int,
        val title: String,
        val description: String?,
        val detail1: String,
        val detail2: String?,
        val fullImageUrl: String?,
        val thumbnailImageUrl: String?,
        val createDate: String,
        val publishDate: String,
)
