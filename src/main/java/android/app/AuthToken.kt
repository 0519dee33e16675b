/*
 * Holds an access token, a refresh token and an expiry value as read-only properties.
 */
package android.app

class AuthToken(
    val accessToken : String,
    val refreshToken : String,
    val expiresIn : Int,
    refreshExpiresIn : Int){
}
