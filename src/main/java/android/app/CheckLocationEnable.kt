/*
 * Wraps the single boolean result of a location-enabled check.
 */
package android.app

data class CheckLocationEnable (val result: Boolean)
