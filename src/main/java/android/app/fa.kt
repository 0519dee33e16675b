/*
 * Declares a suspending handler that turns a DataStore CorruptionException into a value of T.
 */
package android.app

import androidx.datastore.core.CorruptionException

interface fa<T> {

    suspend fun a(exception: CorruptionException): T
}
