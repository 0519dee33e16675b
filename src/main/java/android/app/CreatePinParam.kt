/*
 * Carries a new pin and its action token as a BaseParam.
 */
package android.app

data class CreatePinParam(val pin: String, val actionToken: String) : BaseParam()
