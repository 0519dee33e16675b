package android.app

/** The user's OTP channels (verify-user result) under their other name. */
typealias v33 = VerifyUser
