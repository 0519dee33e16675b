/*
 * Injectable holder exposing a DslRmsAPI instance as api.
 */
package android.app

import com.valdenia.dsl.data.remote.DslRmsAPI

import javax.inject.Inject

class RmsApiProvider @Inject constructor(
    val api: DslRmsAPI
)
