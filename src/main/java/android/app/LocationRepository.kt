/*
 * An injectable holder of the location API client, supplied through its constructor.
 */
package android.app

import com.valdenia.dsl.data.remote.DslLocationAPI

import javax.inject.Inject

class LocationRepository @Inject constructor(
        private val api: DslLocationAPI)
