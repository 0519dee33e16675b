/*
 * Wraps an injected DslLosDisbursementAPI so dependency injection can supply it as api.
 */
package android.app

import com.valdenia.dsl.data.remote.DslLosDisbursementAPI

import javax.inject.Inject

class DisbursementApiHolder @Inject constructor(val api: DslLosDisbursementAPI) {

}
