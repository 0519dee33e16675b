package android.app

/** The parents' marital-status section of the application's confirm screens (layout layout_loan_detail_remark). */
typealias ParentSpouseBinding = RemarkBinding
