package android.app

/** A suspension in the request history under its short name. */
typealias m53 = SuspendHistory
