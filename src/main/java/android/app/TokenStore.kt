package android.app

/** The stored refresh token, read from the stored settings (setLocale writes it; getDeviceId reads it, as the refresh and log-out do). */
class TokenStore(private val store: SessionStore) {
    val refreshToken: String get() = store.getDeviceId()
}
