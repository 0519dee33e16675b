/*
 * Supplies a millisecond time value through an interface, so callers do not read the clock
 * directly.
 */
package android.app

interface TimeMillisProvider {
    val timeMillis: Long

}
