package android.app

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The crash reporter: a() is the app's instance, b() records a handled exception. */
class ce1 private constructor(private val crashlytics: FirebaseCrashlytics) {
    fun b(error: Throwable) = crashlytics.recordException(error)

    companion object {
        @JvmStatic
        fun a() = ce1(FirebaseCrashlytics.getInstance())
    }
}
