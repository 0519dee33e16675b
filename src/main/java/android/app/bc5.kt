package android.app

/** The suspension confirmation's observer of the create result, under its short name. */
typealias bc5 = SuspensionFormConfirmObserver
