/*
 * Singleton String callback that ignores its argument and does nothing.
 */
package android.app

import kotlin.jvm.internal.Lambda

object NoOpStringLambda4 : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
