/*
 * Singleton one-argument String callback whose invoke ignores its argument and returns Unit.
 */
package android.app

import kotlin.jvm.internal.Lambda

object DiscardStringAction : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) { }
}
