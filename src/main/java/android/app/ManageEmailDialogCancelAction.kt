package android.app

/** The cancel of the e-mail settings save's alert: nothing to do, the alert just closes. */
typealias ManageEmailDialogCancelAction = NoOpListener
