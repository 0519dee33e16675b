package android.app

/** The staff news feed as the server sends it, item by item and in order, as the app's feed. */
class InternalFeedMapper : Mapper<InternalFeedResponse, InternalFeed> {
    override fun map(data: InternalFeedResponse): InternalFeed = InternalFeed(
        data.feeds.map {
            FeedInfo(
                it.id, it.title, it.description, it.detail1, it.detail2, it.fullImageUrl,
                it.thumbnailImageUrl, it.createDate, it.publishDate
            )
        }
    )
}
