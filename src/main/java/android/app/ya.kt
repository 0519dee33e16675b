/*
 * Handles a DataStore CorruptionException by passing it to the supplied function and returning the
 * replacement data that the function produces.
 */
package android.app

import androidx.datastore.core.CorruptionException

internal class ya<T>(
        private val produceNewData: (CorruptionException) -> T
) : fa<T> {

    override suspend fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
