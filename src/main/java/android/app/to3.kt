package android.app

/** The delete-account terms' confirm action: DeleteAccountConfirmListener. */
typealias to3 = DeleteAccountConfirmListener
