package android.app

/** AmountFormatTextWatcher under its other name. */
typealias zs1 = AmountFormatTextWatcher
