package android.app

/** The account-detail answer of the staff search: the fields of InternalGetAccountDetail, read as they come. */
typealias LoanAccountDetailResponse = InternalGetAccountDetail
