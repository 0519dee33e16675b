package android.app

/** The term's education card of the over-limit screens: the request's DisbursementEducationBinding. */
typealias AcademicBinding = DisbursementEducationBinding
