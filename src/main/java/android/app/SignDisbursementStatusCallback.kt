package android.app

/** The signer's status observer (SignDisbursementStatusObserver), under the name DisbursementIdListener uses. */
typealias SignDisbursementStatusCallback = SignDisbursementStatusObserver
