/*
 * A string callback that discards its argument without any effect.
 */
package android.app

import kotlin.Unit

object NoOpStringConsumer16 : (String) -> Unit {
    override operator fun invoke(it: String) {
    }
}
