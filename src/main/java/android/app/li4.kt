package android.app

/** The signing history's detail: the observer that draws the disbursement. */
typealias li4 = LoanSignDisbursementDetailObserver
