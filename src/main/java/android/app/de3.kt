package android.app

/** GetStudentEducationStatusUseCase under its short name. */
typealias de3 = GetStudentEducationStatusUseCase
