package android.app

/** SubmitStudentEducationParam under its short name. */
typealias j63 = SubmitStudentEducationParam
