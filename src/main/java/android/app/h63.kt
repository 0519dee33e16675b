package android.app

/** SubmitStudentEducationResponse under its short name. */
typealias h63 = SubmitStudentEducationResponse
