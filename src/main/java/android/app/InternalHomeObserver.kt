/*
 * Feeds a tax-record request into the view model's profileListState: loading through
 * Outlines.postLoading on start, the record list on success, and the error through
 * Outlines.postError.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalhome.viewmodel.InternalHomeViewModel

class InternalHomeObserver(val viewModel: InternalHomeViewModel) : BaseObserver<List<TaxRecord>>() {

    override fun onStart() {
        Outlines.postLoading(null, 1, viewModel.profileListState)
    }

    override fun onSuccess(response: List<TaxRecord>) {
        viewModel.profileListState.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        Outlines.postError(error, viewModel.profileListState)
    }

}
