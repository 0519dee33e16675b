package android.app

import android.content.Context

/**
 * Values kept across launches: v() whether this is the first launch (the tutorial shows then),
 * g() to set it, A() whether the location check is on. Same preference file and keys as the plain
 * entries of EncryptedPreferenceStore, read here without it (that store needs the Android keystore
 * to open).
 */
class LaunchPreferences(context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + EncryptedPreferenceStore.PROPERTY, Context.MODE_PRIVATE)

    fun v(): Boolean = prefs.getBoolean(EncryptedPreferenceStore.FIRST_LAUNCH, true)

    fun g(firstLaunch: Boolean) = prefs.edit().putBoolean(EncryptedPreferenceStore.FIRST_LAUNCH, firstLaunch).apply()

    fun A(enabled: Boolean) = prefs.edit().putBoolean(EncryptedPreferenceStore.DEVICE_REGISTERED, enabled).apply()
}
