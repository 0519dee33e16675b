package android.app

/** AddStudentEducationResponse under its short name. */
typealias d63 = AddStudentEducationResponse
