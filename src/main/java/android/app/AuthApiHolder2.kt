/*
 * Holds the injected DslAuthAPI so it can be passed by injection.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI

import javax.inject.Inject

class AuthApiHolder2 @Inject constructor(
        val api: DslAuthAPI)
