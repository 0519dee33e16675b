package android.app

/** The semesters look-up under its short name. */
typealias ab3 = ListSemesterUseCase
