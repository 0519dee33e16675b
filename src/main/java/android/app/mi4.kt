package android.app

/** The signing history's detail: the observer of a downloaded document. */
typealias mi4 = LoanSignDisbursementDetailObserver2
