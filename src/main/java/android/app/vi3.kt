package android.app

/** The reason screen's base: BaseFragment under its short names (ge5). */
typealias vi3 = ge5
