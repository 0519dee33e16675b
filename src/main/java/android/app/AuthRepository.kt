/*
 * Holds the injected auth API and exposes it unchanged as the api property.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI

import javax.inject.Inject

class AuthRepository @Inject constructor(api: DslAuthAPI) {
    val api = api
}
