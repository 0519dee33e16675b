/*
 * Returns wall-clock milliseconds times 1000: microseconds with only millisecond precision.
 */
package android.app

object SystemMicrosClock : TimeMillisProvider {
    override fun getTimeMillis(): Long {
        return System.currentTimeMillis() * 1000L
    }
}
