package android.app

/** The change-password screen's result observer under the name the screen uses. */
typealias qj3 = ChangePasswordResultObserver
