package android.app

/** AcademicInfo under its short name. */
typealias c63 = AcademicInfo
