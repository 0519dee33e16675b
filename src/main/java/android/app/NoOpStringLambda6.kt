/*
 * Singleton String-to-Unit function that discards its argument and does nothing.
 */
package android.app

import kotlin.jvm.functions.Function1

object NoOpStringLambda6 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
