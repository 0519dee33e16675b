/*
 * Singleton String callback that discards its argument and returns Unit.
 */
package android.app

import kotlin.jvm.internal.Lambda

object IgnoreStringAction10 : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) { }
}
