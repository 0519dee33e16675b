/*
 * Injectable holder that exposes a DslSetAPI instance through api.
 */
package android.app

import com.valdenia.dsl.data.remote.DslSetAPI

import javax.inject.Inject

class DslSetApiHolder @Inject constructor(val api: DslSetAPI) {
}
