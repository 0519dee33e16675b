/*
 * Lists the four purposes an OTP request can serve.
 */
package android.app

enum class OtpPurpose {
    REGISTER_USER,
    RESET_PASSWORD,
    ONE_TIME,
    ACCESS
}
