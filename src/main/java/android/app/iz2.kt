package android.app

/** The receiving account step 1 keeps for the request (LoanDisbursementViewModel.pendingRequest). */
typealias iz2 = SelectedReceivingAccount
