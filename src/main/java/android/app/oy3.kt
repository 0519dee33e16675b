package android.app

/** The menu request's observer under its short name. */
typealias oy3 = MenuResultHandler
