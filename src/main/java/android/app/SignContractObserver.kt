/*
 * Stores a loan contract page result in the view model's searchResult. A successful page is
 * wrapped as Resource.Success, and a failure goes through emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractLandingViewModel

class SignContractObserver(
    private val model: SignContractLandingViewModel
) : BaseObserver<LoanContractPage>() {

    override fun onStart() {
        emitSuccessSubject(subject = model.searchResult)
    }

    override fun onSuccess(t: LoanContractPage) {
        model.searchResult.k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        emitErrorSubject(error = e, subject = model.searchResult)
    }
}
