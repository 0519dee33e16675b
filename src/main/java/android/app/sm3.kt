package android.app

/** What the account picker does with the chosen account, under its short name. */
typealias sm3 = AccountSelectedAction
