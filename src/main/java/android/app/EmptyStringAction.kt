/*
 * A string callback that ignores its argument and does nothing.
 */
package android.app

import kotlin.Unit

object EmptyStringAction : (String) -> Unit {
    override operator fun invoke(it: String) {
    }
}
