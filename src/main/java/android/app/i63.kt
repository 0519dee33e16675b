package android.app

/** SubmitStudentEducation under its short name. */
typealias i63 = SubmitStudentEducation
