package android.app

/** The suspension confirmation's observer of the personal-status report, under its short name. */
typealias cc5 = SuspensionConfirmStateObserver
