package android.app

/** The borrower's section of the application's confirm screens (layout layout_loan_detail_borrower_profile). */
typealias BorrowerInfoBinding = BorrowerProfileBinding
