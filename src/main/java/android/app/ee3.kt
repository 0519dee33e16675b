package android.app

/** SubmitStudentEducationStatusUseCase under its short name. */
typealias ee3 = SubmitStudentEducationStatusUseCase
