package android.app

/** The institutes look-up's parameters under their short name. */
typealias hy2 = AcademyParamV2
