package android.app

/** The class-year look-up's parameters under their short name. */
typealias jy2 = ClassYearParam
