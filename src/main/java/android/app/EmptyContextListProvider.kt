/*
 * A shared function that ignores its Context and always returns an empty list.
 */
package android.app

import android.content.Context

object EmptyContextListProvider : Function1<Context, List<Enum<*>>?> {
    override fun invoke(p1: Context): List<Enum<*>>? {
        return emptyList()
    }
}
