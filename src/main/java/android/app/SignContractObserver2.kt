/*
 * Feeds a contract request into viewModel.contractState. onNext sets a Resource.Success holding
 * the contract, while start and failure go to StringBuilders helpers along with that same
 * LiveData.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel

class SignContractObserver2(val viewModel: SignContractViewModel) : BaseObserver<ContractInfo>() {

    override fun onStart() {
        StringBuilders.emitSuccessProcessor(null, 1, viewModel.contractState)
    }

    override fun onNext(t: ContractInfo) {
        viewModel.contractState.setValue(Resource.Success(t))
    }

    override fun onError(t: Throwable) {
        StringBuilders.emitErrorProcessor(t,viewModel.contractState)
    }
}
