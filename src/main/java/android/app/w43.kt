package android.app

/** The PIN to verify and its objective, under the name the current-PIN screen builds it by. */
typealias w43 = VerifyPinParam
