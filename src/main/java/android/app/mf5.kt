package android.app

/** The terms view model's fetch observer under its short name. */
typealias mf5 = TermConditionCallback
