/*
 * Holds the injected restructure API instance as a public property.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsRestructureAPI

import javax.inject.Inject

class RestructureApiHolder @Inject constructor(
    val api:DslDmsRestructureAPI
)
