package android.app

import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentDetailViewModel

/**
 * Each emitted result is wrapped in Resource.Success and published to detailResult; errors are
 * published to the same subject.
 */
class AdjustmentDetailObserver(val viewModel: AdjustmentDetailViewModel) :
    ResultObserver<ResultData>() {
    override fun onStart() {
        emitSuccessSubject(null, 1, this.viewModel.detailResult)
    }

    override fun onNext(rusult: ResultData) {
        this.viewModel.detailResult.publish(Resource.Success(rusult))
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(error, this.viewModel.detailResult)
    }
}
