package android.app

/** A semester as the academies look-up of the report's step 1 posts it. */
typealias AcademyEntry = Semester
