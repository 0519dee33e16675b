package android.app

/** The cancel confirmation's OK (opens the PIN sheet) under its short name. */
typealias f24 = VerifyDialogCallback
