/*
 * Drives the view model's adjustmentResult from the observer's callbacks: onStart marks it
 * loading, onNext passes Resource.Success(result) to k, and onError hands over the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentViewModel

internal class AdjustmentObserver2(
    private val viewModel: AdjustmentViewModel
) : BaseObserver<AdjustmentRequestResource>() {

    override fun onStart() {
        viewModel.adjustmentResult.loading()
    }

    override fun onNext(result: AdjustmentRequestResource) {
        viewModel.adjustmentResult.k(Resource.Success(result))
    }

    override fun onError(e: Throwable) {
        viewModel.adjustmentResult.error(e)
    }

}
