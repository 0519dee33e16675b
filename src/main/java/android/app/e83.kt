package android.app

/** The result of an edit as the main screen reads it, under its short name. */
typealias e83 = ResultStatus
