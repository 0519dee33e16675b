package android.app

/** The residence's district picker. */
typealias ol4 = ProvinceSelectAction
