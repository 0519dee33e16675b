package android.app

/** The adjustment history's base: BaseFragment under its short names (ge5). */
typealias kj3 = ge5
