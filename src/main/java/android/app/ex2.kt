package android.app

/**
 * A news item under its short name; its short field names, in declaration order, read its
 * title (b), first detail (d), full image (f) and publish date (i).
 */
typealias ex2 = FeedInfo

val FeedInfo.b: String get() = title
val FeedInfo.d: String get() = detail1
val FeedInfo.f: String? get() = fullImageUrl
val FeedInfo.i: String get() = publishDate
