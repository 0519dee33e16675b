/*
 * Exposes an injected DslAuthAPI as a public property through constructor injection.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject

class DslAuthApiProvider @Inject constructor(val authApi: DslAuthAPI)
