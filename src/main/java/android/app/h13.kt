package android.app

/** The loan application's status as the contract screens' view model takes it. */
typealias h13 = LoanAppStatus
