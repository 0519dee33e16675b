package android.app

/** The spouse as the personal step sends it. */
typealias SpouseDetail = SpouseInfo2
