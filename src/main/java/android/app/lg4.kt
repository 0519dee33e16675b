package android.app

/** The sign-disbursement OTP screen's sign-result observer, under the short name the screen uses. */
typealias lg4 = LoanSignDisbursementOtpObserver
