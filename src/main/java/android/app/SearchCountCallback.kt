package android.app

/** The task-count observer (TrackDebtSubscriber), under the name TrackDebtObserver uses. */
typealias SearchCountCallback = TrackDebtSubscriber
