/*
 * Injected holder that exposes the auth API and the RMS API together.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.data.remote.DslRmsAPI
import javax.inject.Inject

class RemoteApiHolder @Inject constructor(
    val api: DslAuthAPI,
    val apiRms: DslRmsAPI
)
