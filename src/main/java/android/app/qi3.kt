package android.app

/** The amount screen's base: BaseFragment under its short names (ge5). */
typealias qi3 = ge5
