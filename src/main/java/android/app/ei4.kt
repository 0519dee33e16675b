package android.app

/** The sign-disbursement landing's search callback, posting to the landing view model's submitResult. */
typealias ei4 = SignDisbursementObserver
