/*
 * Gets the current process name through the newest API the device supports. Also lists the running
 * processes that share this app's uid.
 */
package android.app

import android.content.Context
import android.os.Build
import android.os.Process

internal object ProcessInfoHelper {

    /**
     * API 33+ asks Process directly. API 28–32 uses Application and falls back to
     * ProcessNameReader if that returns null. Older versions use only the reader. A null result
     * becomes an empty string.
     */
    fun getCurrentProcessName(): String {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName() ?: ProcessNameReader.read()
            }
            else -> {
                ProcessNameReader.read() 
            }
        } ?: ""
    }

    fun getAppProcesses(context: Context): List<AppProcessInfo> {
        val appInfo = context.applicationInfo
        val currentProcessName = appInfo.processName
        val appUid = appInfo.uid
        // If the service is missing, the result is an empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        val processes = activityManager
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == appUid }

        return processes.map { info ->
            AppProcessInfo(
                processName = info.processName,
                pid = info.pid,
                importance = info.importance,
                isMainProcess = info.processName == currentProcessName
            )
        }
    }
}
