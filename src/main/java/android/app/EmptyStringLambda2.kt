/*
 * A single shared String callback that ignores its argument and does nothing.
 */
package android.app

object EmptyStringLambda2 : (String) -> Unit {
        override fun invoke(value: String): Unit {}
    }
