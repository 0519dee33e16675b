/*
 * Carries a PIN and its objective string as one BaseParam.
 */
package android.app

data class VerifyPinParam(
    val pin: String,
    val objective: String,
) : BaseParam()
