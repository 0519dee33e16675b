/*
 * Holds an injected DslAuthAPI so other classes can obtain it through injection.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject

class AuthApiHolder @Inject constructor(val api: DslAuthAPI)
