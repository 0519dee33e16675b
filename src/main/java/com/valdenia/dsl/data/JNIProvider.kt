/*
 * Hands out keys stored in the native library, each accessor passing a fixed type code to the
 * single external getJNIKey. The library loads once, when the companion's static initializer runs,
 * and a load failure is only reported to Crashlytics. After such a failure, getReleaseKey,
 * getMaintenanceKey and getSecretKey catch the failing native call and return their built-in
 * default. getSignatureKey and forFireBaseKey have no catch, so the error reaches their caller.
 */
package com.valdenia.dsl.data

import android.app.ConfigKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics

import androidx.annotation.Keep

@Keep
open class JNIProvider : ConfigKeys {

    companion object {
        init {
            try {
                System.loadLibrary("native-lib")
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    // Reads a key held by the native library; type selects which key is returned.
    private external fun getJNIKey(type: Int): String

    open fun getSignatureKey(isProd: Boolean): String {
        return getJNIKey(type = if (isProd) 3 else 2)
    }

    open val forFireBaseKey: String
        get() = getJNIKey(type = 1)

    override fun getReleaseKey(): String {
        var key = "5F069A72121A76A75DF8F37DDF91BEA1FA2136B2"
        try {
            key = getJNIKey(type = 4)
        } catch (_: Throwable) {
        }
        return key
    }

    override fun getMaintenanceKey(): String {
        var key = ""
        try {
            key = getJNIKey(type = 5)
        } catch (_: Throwable) {
        }
        return key
    }

    open fun getSecretKey(): String {
        var key = "dsl"
        try {
            key = getJNIKey(type = 0)
        } catch (_: Throwable) {
        }
        return key
    }
}
