/*
 * Singleton Marker whose only behaviour is printing itself as "Active".
 */
package android.app

internal object ActiveState : Marker {
    override fun toString(): String {
        return "Active"
    }
}
