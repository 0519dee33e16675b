package android.app

/** The account-detail call into the view model's result under its short name. */
typealias mw3 = AccountDetailCallback
