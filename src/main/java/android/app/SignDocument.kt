/*
 * Carries an OTP, its reference id and a user verification reference for signing.
 */
package android.app

data class SignDocument(
    val otp: String,
    val otpRefId: String,
    val verifyUserRefId: String
)
