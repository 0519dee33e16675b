/*
 * Turns each stage of an account-detail request into a Resource posted to the view model's result.
 * Loading is posted when the call starts. A failure posts Error with the throwable, and a success
 * posts Success with the response.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalGetAccountDetailViewModel

class AccountDetailCallback(private val viewModel: InternalGetAccountDetailViewModel) : ResultObserver<InternalGetAccountDetail>() {
    override fun onStart() {
        viewModel.result.postValue(Resource.Loading())
    }

    override fun onError(error: Throwable) {
        viewModel.result.postValue(Resource.Error(error))
    }

    override fun onSuccess(response: InternalGetAccountDetail) {
        viewModel.result.postValue(Resource.Success(response))
    }

}
