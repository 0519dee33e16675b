package android.app

/**
 * Implementations supply the maintenance and release key names as strings.
 */
interface ConfigKeys {
    val maintenanceKey: String
    val releaseKey: String
}
