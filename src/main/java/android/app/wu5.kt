/*
 * Interface extending ow5 with two Boolean-returning methods, one taking a value and one taking a
 * Throwable.
 */
package android.app

interface wu5 : ow5 {
    fun I(value: Any?): Boolean
    fun F(error: Throwable): Boolean
}
