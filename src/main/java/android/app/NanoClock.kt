/*
 * Supplies one shared f06 whose a() returns System.nanoTime(), a monotonic reading in nanoseconds.
 */
package android.app

internal object NanoClock : f06() {
    override fun a(): Long { return System.nanoTime() }
}
