package android.app

/** The current-PIN screen's result observer under the name the screen uses. */
typealias ik3 = ChangePinCurrentPinObserver
