/*
 * Abstract typed preference store read by Key. Keys compare and hash by name alone, so
 * Key<Int>("a") equals Key<String>("a") and both reach the same map entry.
 */
package android.app

abstract class Preferences {

    abstract fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    class Marker<T>

    class Key<T>(val name: String) {

        override fun equals(other: Any?): Boolean {
            return other is Key<*>
                    && name == other.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }
}
