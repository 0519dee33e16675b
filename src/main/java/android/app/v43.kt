package android.app

/** The new PIN and the OTP's action token, under the name the OTP screen builds it by. */
typealias v43 = CreatePinParam
