/*
 * A single shared (String) -> Unit callback that ignores its argument.
 */
package android.app

import kotlin.jvm.internal.Lambda

internal object NoOpStringLambda3 : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(key: String) {
        /* NOOP */
    }
}
