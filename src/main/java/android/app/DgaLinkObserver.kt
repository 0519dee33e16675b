/*
 * Mirrors a call that yields a String into the register view model's result LiveData: loading on
 * start, success carrying the received link, and error carrying the throwable. These callbacks
 * assign value directly, so they have to run on the main thread.
 */
package android.app

import com.valdenia.dsl.presentation.register.viewmodel.RegisterViewModel

internal class DgaLinkObserver(private val viewModel: RegisterViewModel) : BaseObserver<String>() {

    override fun onStart() {
        // emit loading
        viewModel.resultLiveData.value = Resource.Loading()
    }

    override fun onSuccess(linkDGA: String) {
        // emit success
        viewModel.resultLiveData.value = Resource.Success(linkDGA)

    }

    override fun onError(error: Throwable) {
        // emit error
        viewModel.resultLiveData.value = Resource.Error(error)
    }
}
