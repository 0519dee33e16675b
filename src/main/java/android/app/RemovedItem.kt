/*
 * Wraps a removed SelectBuilder, which toString prints as Removed[...].
 */
package android.app

import kotlin.jvm.JvmField

class RemovedItem(
    @JvmField val item: SelectBuilder
) {
    override fun toString(): String = "Removed[$item]"
}
