package android.app

/** The academies (semesters) look-up of the report's step 1 under its short name. */
typealias wa3 = ListSemesterUseCase
