/*
 * Declares a single method for types that supply a display name string.
 */
package android.app

interface DisplayNameProvider {
    fun displayName(): String
}
