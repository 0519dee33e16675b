package android.app

/** The staff home screen's employer-profile observer under its short name. */
typealias wu3 = InternalHomeResultHandler
