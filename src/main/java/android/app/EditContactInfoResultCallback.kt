package android.app

/** The contact update's states into contactInfoState, under the name the PIN sheet's handler calls. */
typealias EditContactInfoResultCallback = EditUserInfoObserver2
