package android.app

/** The staff home screen's user-info observer under its short name. */
typealias vu3 = InternalHomeStateObserver
