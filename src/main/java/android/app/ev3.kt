package android.app

/** The employer-profile call's observer under its short name. */
typealias ev3 = InternalHomeObserver
