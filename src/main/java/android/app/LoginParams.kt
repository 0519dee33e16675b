/*
 * Carries a username and pin as BaseParams, adding no behavior.
 */
package android.app

class LoginParams(
    val username: String,
    val pin: String
) : BaseParams()
