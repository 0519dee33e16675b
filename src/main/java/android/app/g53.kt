package android.app

/** A postponement in the request history under its short name. */
typealias g53 = PostponeHistory
