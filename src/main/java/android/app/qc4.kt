package android.app

/** The refund's shared view model (the activity's: what is to be paid, and for what). */
typealias qc4 = ResultViewModel
