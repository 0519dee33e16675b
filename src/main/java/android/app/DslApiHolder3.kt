/*
 * Holds an InternalDslAPI supplied through constructor injection and exposes it publicly.
 */
package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

class DslApiHolder3 @Inject constructor(val api: InternalDslAPI)
