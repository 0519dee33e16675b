package android.app

/** The verify-password observer (posts to changePasswordResult) under the name the change-password screen uses. */
typealias fk3 = ChangePasswordSubscriber
