package android.app

/** The app's stored preferences, as the request interceptor writes them (EncryptedPreferenceStore holds them). */
interface SessionStore {
    /** Keeps the province-data version that the server reports with each answer. */
    fun setNickname(name: String?)
}
