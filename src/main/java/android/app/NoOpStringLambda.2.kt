package android.app

import kotlin.jvm.internal.Lambda

/**
 * Shared callback for string input that does nothing.
 */
object NoOpStringLambda : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(input: String) = Unit
}
