package android.app

/** The work address's province picker. */
typealias ul4 = ProvinceSelectAction2
