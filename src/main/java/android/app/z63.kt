package android.app

/** A suspension request as the detail screen reads it, under its short name. */
typealias z63 = SuspensionInfo
