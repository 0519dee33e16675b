/*
 * Feeds the results of a String link stream into the RegisterViewModel's resultLiveData, using
 * Outlines for the no-item and error cases.
 */
package android.app

import com.valdenia.dsl.presentation.register.viewmodel.RegisterViewModel

class RegisterLinkObserver(
    val viewModel: RegisterViewModel
) : ev2<String>() {
    /**
     * Takes no item and passes null, 1 and resultLiveData to Outlines.emitSuccessProcessor.
     */
    override fun a() {
        Outlines.emitSuccessProcessor(null, 1, viewModel.resultLiveData)
    }

    override fun onError(error: Throwable) {
        Outlines.emitErrorProcessor(error, viewModel.resultLiveData)
    }

    /**
     * Each link string is wrapped in Resource.Success.
     */
    override fun g(link: String) {
        viewModel.resultLiveData.k(Resource.Success(link))
    }
}
