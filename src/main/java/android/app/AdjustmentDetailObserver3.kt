/*
 * Feeds a request's lifecycle into viewModel.detailResult: onStart hands it to
 * SharedHelpers.emitSuccessSubject, each nv2 result is published wrapped in Resource.Success, and
 * errors go through SharedHelpers.emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentDetailViewModel

class AdjustmentDetailCallback(val viewModel: AdjustmentDetailViewModel) :
    BaseObserver<nv2>() {
    override fun onStart() {
        SharedHelpers.emitSuccessSubject(null, 1, this.viewModel.detailResult)
    }

    override fun onNext(rusult: nv2) {
        this.viewModel.detailResult.publish(Resource.Success(rusult))
    }

    override fun onError(error: Throwable) {
        SharedHelpers.emitErrorSubject(error, this.viewModel.detailResult)
    }
}
