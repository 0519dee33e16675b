/*
 * Contract for stored app settings and session data: tokens, device id, profile fields and flags,
 * plus read-only values such as isLoggedIn and isFirstLaunch that implementers supply.
 */
package android.app

interface PreferenceProvider {
    fun setLocale(locale: AuthToken)
    fun clear()
    var token: String?
    var deviceId: String
    fun setSessionKey(key: String)
    var isBiometricEnabled: Boolean
    val isFirstLaunch: Boolean
    var nickname: String?
    var username: String
    var email: String
    var phoneNumber: String
    var countryCode: String
    var userId: String
    var refreshToken: String?
    fun setRememberMe(key: Boolean)
    val isLoggedIn: Boolean
    val isDeviceRegistered: Boolean
    fun setConsentAccepted(key: Boolean)
}
