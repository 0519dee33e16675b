package android.app

/**
 * Whether the home screen's tutorial is still to run: the stored PREF_BORROWER_TUTORIAL flag,
 * which the settings store reads as isLoggedIn and writes as setRememberMe (true until cleared);
 * setLocale keeps a new token's refresh token there.
 */
class SessionStatus(private val store: SessionStore) {
    var isActive: Boolean
        get() = store.isLoggedIn()
        set(value) = store.setRememberMe(value)

    fun setLocale(auth: AuthToken) = store.setLocale(auth)
}
