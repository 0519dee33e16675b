package android.app

/** The contact card's edit button under its short name. */
typealias br3 = EditUserInfoNextClickListener
