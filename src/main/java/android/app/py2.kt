package android.app

/** A semester under its short name. */
typealias py2 = Semester
