package android.app

/** The residence's province picker. */
typealias ml4 = ProvinceSelectLambda
