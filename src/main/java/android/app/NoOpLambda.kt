/*
 * A shared zero-argument function object whose invoke does nothing.
 */
package android.app

import kotlin.jvm.internal.Lambda

object NoOpLambda : Lambda<Unit>(0), () -> Unit {

    override fun invoke() = Unit
}
