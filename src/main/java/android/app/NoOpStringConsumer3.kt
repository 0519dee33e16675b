package android.app

import kotlin.jvm.internal.Lambda

/**
 * Shared single instance that accepts a string and ignores it.
 */
object NoOpStringConsumer3 : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(value: String) {}
}
