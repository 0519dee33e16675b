/*
 * Holds a 16-slot nullable array and two integer counters, both starting at zero.
 */
package android.app

open class zy5<E : Any> {
    var a: Array<Any?> = arrayOfNulls(16)
    var b = 0
    var c = 0
}
