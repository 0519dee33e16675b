package android.app

/** The cancel confirmation's OK on a disbursement's detail: opens the PIN sheet. */
typealias CancelDisbursementConfirmAction = VerifyDialogOpener
