package android.app

/** The base of the app's alert dialogs. */
typealias BaseAlertDialog = Dialog
