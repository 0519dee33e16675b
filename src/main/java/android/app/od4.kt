package android.app

/** The sign result's observer of the sign-contract OTP screen, under the short name it is created by. */
typealias od4 = SignContractObserver3
