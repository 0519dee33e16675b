package android.app

/** The debt-tracking menu's observer (TrackDebtObserver), under the short name the fragment uses. */
typealias yx3 = TrackDebtObserver
