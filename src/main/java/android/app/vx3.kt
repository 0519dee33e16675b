package android.app

/** The staff news list's adapter under its short name. */
typealias vx3 = NewsAdapter
