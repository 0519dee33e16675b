package android.app

/** The role picker's click listener under its short name. */
typealias zx3 = TrackDebtClickListener
