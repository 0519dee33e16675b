/*
 * Declares a value sink that reports whether it is closed and takes values with or without
 * suspending.
 */
package android.app

public interface ValueChannel {
    public fun isClosed(): Boolean
    public fun offer(value: Any?)
    public suspend fun send(value: Any?)
}
