/*
 * Holds an injected InternalDslAPI instance, exposed through its public api property.
 */
package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI

import javax.inject.Inject

class DslApiHolder2 @Inject constructor(
    val api: InternalDslAPI
) {

}
