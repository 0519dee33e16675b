package android.app

/**
 * What the log-in screens keep about the user between launches, under the names they call it by
 * ("loanState"), over the stored settings. EncryptedPreferenceStore's setters and getters are
 * paired by the key they write and read: the citizen ID is written by setAccessToken and read by
 * getUsername, the PIN by setUsername and isBiometricEnabled, the full name by setCountryCode and
 * getAccessToken, the certificate by setSessionKey and getToken, the block message by setDeviceId
 * and getCountryCode, the location flag by isDeviceRegistered.
 */
class LoanState(private val store: SessionStore) {

    fun saveCitizenId(citizenId: String) = store.setAccessToken(citizenId)

    fun citizenId(): String = store.getUsername()

    /** The citizen ID under its short name. */
    fun m(): String = citizenId()

    /** Keeps the refresh token; the access token stays in the session (MainViewModel). */
    fun saveAuthToken(authToken: AuthToken) = store.setLocale(authToken)

    fun savePin(pin: String) = store.setUsername(pin)

    fun hasPin(): Boolean = store.isBiometricEnabled()

    fun saveCertificate(certificate: String) = store.setSessionKey(certificate)

    fun certificate(): String = store.getToken()

    /** The name shown to a returning user. */
    fun userInfo(): String = store.getAccessToken()

    fun updateUser(fullName: String) = store.setCountryCode(fullName)

    /** The message that keeps this user from logging in; empty when none. */
    fun blockMessage(): String = store.getCountryCode()

    /** Whether the location check is on (set at start from the server). */
    fun isLocationRequired(): Boolean = store.isDeviceRegistered()

    /** Whether the location check is on, under the name the permission callback asks it by. */
    fun isSessionValid(): Boolean = isLocationRequired()

    fun clear() = store.clear()
}
