package android.app

/** The create-suspension call's observer (posts into submitResultState), under its short name. */
typealias pd5 = SuspensionRequestConfirmObserver
