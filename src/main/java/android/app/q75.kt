package android.app

/** The document confirm's base (BaseFragment under its short member names: m1, j1, R0, Z0, e1). */
typealias q75 = ge5
