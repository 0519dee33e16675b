package android.app

/** The staff news feed under its short name. */
typealias gx2 = InternalFeed
