package android.app

import android.content.Context

/**
 * Values kept across launches: v() whether this is the first launch (the tutorial shows then),
 * g() to set it, A() whether the location check is on. Same preference file and keys as the
 * app's preference store.
 */
class LaunchPreferences(context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + ".prefs.plain", Context.MODE_PRIVATE)

    fun v(): Boolean = prefs.getBoolean("FIRST_LAUNCH", true)

    fun g(firstLaunch: Boolean) = prefs.edit().putBoolean("FIRST_LAUNCH", firstLaunch).apply()

    fun A(enabled: Boolean) = prefs.edit().putBoolean("PREF_LOCATION_ENABLE", enabled).apply()
}
