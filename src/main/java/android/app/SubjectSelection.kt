package android.app

/** An institute's higher-education faculties and subjects, as the server sends them. */
typealias SubjectSelection = HigherEducationResponse
