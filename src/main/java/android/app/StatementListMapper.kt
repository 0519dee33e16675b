/*
 * Builds an InternalFeed by converting each response feed into a FeedInfo, copying nine fields in
 * order.
 */
package android.app

class StatementListMapper(val mapper: Mapper<InternalFeedResponse, InternalFeed>) : Mapper<InternalFeedResponse, InternalFeed> {
    override fun map(response: InternalFeedResponse): InternalFeed = InternalFeed(
        response.feeds.map {
            // Keeps the response's count and order: one FeedInfo per feed, with the arguments
            // passed by position.
            FeedInfo(
                it.id,
                it.title,
                it.description,
                it.detail1,
                it.detail2,
                it.fullImageUrl,
                it.thumbnailImageUrl,
                it.createDate,
                it.publishDate
            )
        }
    )
}
