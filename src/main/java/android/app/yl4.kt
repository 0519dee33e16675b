package android.app

/** The work address's sub-district picker. */
typealias yl4 = ProvinceSelectLambda2
