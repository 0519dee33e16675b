package android.app

/** The current-PIN check's observer (posts to pinCreationResult) under the name the change-PIN screen uses. */
typealias al3 = ChangePinCallback
