/*
 * Holds an injected InternalDslAPI instance and exposes it as the public api property.
 */
package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

class ApiProvider @Inject constructor(val api: InternalDslAPI)
