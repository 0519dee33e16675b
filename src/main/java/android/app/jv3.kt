package android.app

/** The staff loan search's destination listener under its short name. */
typealias jv3 = InternalSearchNavListener
