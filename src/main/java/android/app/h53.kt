package android.app

/** A postponement request as the detail and landing screens read it, under its short name. */
typealias h53 = PostponeInfo
