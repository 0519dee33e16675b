package android.app

/** The contract's cancel-history adapter under its short name. */
typealias e14 = CancelHistoryAdapter
