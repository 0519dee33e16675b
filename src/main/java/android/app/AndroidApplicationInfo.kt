package android.app

/**
 * Android application information details.
 *
 * @property packageName is the package name of the application.
 * @property versionName is the version name of the application.
 * @property appBuildVersion is the build version of the application.
 * @property deviceManufacturer is the manufacturer of the device.
 * @property currentProcessDetails details of the current process.
 * @property appProcessDetails details of the app processes.
 */
data class AndroidApplicationInfo(
    val packageName: String,

    val versionName: String,

    val appBuildVersion: String,

    val deviceManufacturer: String,

    val currentProcessDetails: ProcessDetails,

    val appProcessDetails: List<ProcessDetails>
)
