/*
 * Implements fa's a by rethrowing the DataStore CorruptionException unchanged, recovering nothing.
 */
package android.app

import androidx.datastore.core.CorruptionException

class CorruptionRethrowHandler<T>: fa<T> {

    override suspend fun a(ex: CorruptionException): T {
        throw ex
    }
}
