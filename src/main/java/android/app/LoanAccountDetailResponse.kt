package android.app

/** The account-detail answer of the staff search as it comes over the wire. */
typealias LoanAccountDetailResponse = InternalGetAccountDetailResponse
