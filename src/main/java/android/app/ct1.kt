package android.app

/** MaskTextWatcher under its other name. */
typealias ct1 = MaskTextWatcher
