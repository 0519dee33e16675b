package android.app

/** The borrower occupation's business select: opens the land holdings (as the spouse's does). */
typealias LoanSubmitBusinessAction = OccupationSelectCallback
