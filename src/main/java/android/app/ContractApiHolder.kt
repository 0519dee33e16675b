/*
 * Wraps an injected DslLosContractAPI so dependency injection can supply it as api.
 */
package android.app

import com.valdenia.dsl.data.remote.DslLosContractAPI

import javax.inject.Inject

class ContractApiHolder @Inject constructor(val api: DslLosContractAPI) {

}
