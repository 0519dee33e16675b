/*
 * A single shared String callback that ignores its argument and does nothing.
 */
package android.app

object NoOpStringLambda5 : (String) -> Unit {
        override fun invoke(p1: String): Unit {}
    }
