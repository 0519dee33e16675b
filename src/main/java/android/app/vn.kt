package android.app

/** The placeholder shown over a screen while it loads, under its short name. */
typealias vn = ShimmerHandle
