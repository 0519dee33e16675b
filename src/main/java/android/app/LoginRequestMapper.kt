/*
 * Converts a login response into an AuthToken for the session.
 */
package android.app

class LoginRequestMapper {

    fun mapLogin(login: LoginResponse): AuthToken {
        // The access token and both expiry values are copied unchanged. The refresh token falls
        // back to the offline token, then to an empty string when both are null.
        return AuthToken(
            accessToken = login.accessToken,
            refreshToken = login.refreshToken ?: login.offlineToken ?: "",
            expiresIn = login.expiresIn,
            refreshExpiresIn = login.refreshExpiresIn
        )
    }

}
