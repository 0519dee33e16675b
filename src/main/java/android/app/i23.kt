package android.app

/** DocumentItem under its short name. */
typealias i23 = DocumentItem
