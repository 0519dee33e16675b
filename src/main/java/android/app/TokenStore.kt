package android.app

/** The stored refresh token, read from the stored settings. */
class TokenStore(private val store: SessionStore) {
    val refreshToken: String get() = store.getRefreshToken().orEmpty()
}
