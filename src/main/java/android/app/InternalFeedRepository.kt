package android.app

/** The staff API's holder under the name the news-feed use case takes it by. */
typealias InternalFeedRepository = InternalDslRepository
