/*
 * Supplies a maintenance key and a release key as strings.
 */
package android.app

interface ConfigKeys {
    fun getMaintenanceKey(): String
    fun getReleaseKey(): String
}
