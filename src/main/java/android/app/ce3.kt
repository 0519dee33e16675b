package android.app

/** AddStudentEducationStatusUseCase under its short name. */
typealias ce3 = AddStudentEducationStatusUseCase
