package android.app

/** The user-info call's observer under its short name. */
typealias dv3 = InternalHomeCallback
