/*
 * Provides one singleton predicate that returns true whether called with no argument or with any
 * single argument, null included.
 */
package android.app

object AlwaysTrueFunction : () -> Boolean, (Any?) -> Boolean {
    override fun invoke(): Boolean = true
    override operator fun invoke(p1: Any?): Boolean = true
}
