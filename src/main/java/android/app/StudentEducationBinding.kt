package android.app

/** The study section of the application's confirm screens (layout layout_loan_detail_education). */
typealias StudentEducationBinding = EducationInfoBinding
