/*
 * Builds crash-report process details for the current app. getRunningProcesses asks
 * ActivityManager for the running processes, keeps those with the app's uid and turns each into
 * ProcessDetails. The process whose name equals the application's process name is marked as
 * default. buildProcessInfo builds the same type directly from given values.
 */
package android.app

import android.content.Context

internal object ProcessInfoCollector {
    fun getRunningProcesses(context: Context): List<CrashReport.Session.Event.Application.ProcessDetails> {
        val packageInfo = context.applicationInfo
        val currentUid = packageInfo.uid
        val currentProcessName = packageInfo.processName
        // The as? cast gives null if the service is missing or of another type, and orEmpty below
        // turns that into an empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // runningAppProcesses may be null, which orEmpty covers; filterNotNull drops null entries
        // before the uid check.
        return activityManager?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == currentUid }
            .map { process ->
                ProcessDetailsImpl.Builder()
                    .apply {
                        setProcessName(process.processName)
                        setPid(process.pid)
                        setImportance(process.importance)
                        // For example, if the app's processName is com.example and a process is
                        // named com.example:remote, that process gets false.
                        setDefaultProcess(process.processName == currentProcessName)
                    }.build()
            }
    }

    /**
     * Pid and importance default to 0, and the default flag to false, when omitted.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): CrashReport.Session.Event.Application.ProcessDetails =
        ProcessDetailsImpl.Builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
}
