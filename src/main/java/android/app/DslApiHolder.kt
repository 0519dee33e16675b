/*
 * Holds the InternalDslAPI instance supplied through its @Inject constructor and exposes it
 * read-only.
 */
package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

class DslApiHolder @Inject constructor(
    val api: InternalDslAPI,
)
