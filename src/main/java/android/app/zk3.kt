package android.app

/** The new PIN's creation observer (posts to pinVerifyResult) under the name the OTP screen uses. */
typealias zk3 = ChangePinObserver
