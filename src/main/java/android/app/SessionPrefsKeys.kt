/*
 * Builds per-process preference key names. It picks the current process name by SDK level,
 * Base64-encodes its bytes, and wraps the result in a fixed prefix with a "_data" or "_settings"
 * suffix.
 */
package android.app

import android.os.Build
import android.util.Base64

object SessionPrefsKeys {
    /**
     * Evaluated once, when the object is first accessed. On API 28 to 32, a null from
     * Application.getProcessName falls back to ProcessNameFallback. String.toByteArray uses UTF-8.
     */
    private val processNameBytes: ByteArray =
        when {
            Build.VERSION.SDK_INT >= 33 -> android.os.Process.myProcessName()
            Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ProcessNameFallback.currentProcessName() ?: ""
            else -> ProcessNameFallback.currentProcessName() ?: ""
        }.toByteArray()

    // Base64 flags 10 = NO_WRAP | URL_SAFE
    @JvmStatic
    val processNameBase64: String =
        Base64.encodeToString(processNameBytes, 10)

    /**
     * Both keys embed the encoded process name, so processes with different names get different
     * key pairs.
     */
    @JvmStatic
    val sessionDataKey: String =
        ViewTextHelper.concatThreeStrings("firebase_session_", processNameBase64, "_data")

    @JvmStatic
    val sessionSettingsKey: String =
        ViewTextHelper.concatThreeStrings("firebase_session_", processNameBase64, "_settings")
}
