package android.app

/** TabPagerAdapter under its other name. */
typealias et1 = TabPagerAdapter
