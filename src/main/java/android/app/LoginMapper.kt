/*
 * Converts an internal login response into an AuthToken by copying the access token and the two
 * expiry values from its token section.
 */
package android.app

class LoginMapper(private val mapper: EmptyMarker2) : Mapper<InternalLoginResponse, AuthToken> {
    override fun apply(login: InternalLoginResponse): AuthToken {
        val accessToken = login.internalTokensResponse.accessToken
        // Falls back from the refresh token to the offline token, then to an empty string, so
        // refreshToken is never null.
        val refreshToken =
            login.internalTokensResponse.refreshToken ?: login.internalTokensResponse.offlineToken
            ?: ""
        val expiresIn = login.internalTokensResponse.expiresIn
        val refreshExpiresIn = login.internalTokensResponse.refreshExpiresIn
        return AuthToken(accessToken, refreshToken, expiresIn, refreshExpiresIn)
    }
}
