package android.app

/** The staff news-feed use case under its short name. */
typealias na3 = InternalFeedUseCase
