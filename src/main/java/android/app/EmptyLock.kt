/*
 * Wraps a lock object and prints it as Empty[lock].
 */
package android.app

class EmptyLock(@JvmField val locked: Object) {
    override fun toString(): String {
        val sb = StringBuilder("Empty[")
        sb.append(locked)
        sb.append(']')
        return sb.toString()
    }
}
