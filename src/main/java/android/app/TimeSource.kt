/*
 * Abstract clock that lets callers supply the current time in milliseconds.
 */
package android.app

abstract class TimeSource {
    abstract fun getTimeMillis(): Long
}
