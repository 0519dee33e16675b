/*
 * Request carrying an action, app ID and action token.
 */
package android.app

class TokenActionRequest(val action: String,
                         val appId: String,
                         val actionToken: String) : PlaceholderBase()
