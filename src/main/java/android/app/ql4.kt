package android.app

/** The residence's sub-district picker. */
typealias ql4 = DslProvinceAction
