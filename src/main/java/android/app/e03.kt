package android.app

/** The sign-document parameters under the short name the sign-contract OTP screen builds them by. */
typealias e03 = SignDocumentParam
