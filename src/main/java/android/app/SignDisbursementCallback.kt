package android.app

/** The reloaded disbursement's observer (SignDisbursementObserver2), under the name the signing status observer uses. */
typealias SignDisbursementCallback = SignDisbursementObserver2
