package android.app

import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusViewModel

/** Posts the opening of a report (its draft) into the view model's addStatusResult: loading, the draft or the error. */
class LearnerEducationStatusCallback(private val viewModel: ReportStatusViewModel) : BaseObserver<d63>() {
    override fun onStart() = viewModel.addStatusResult.emitLoading()

    override fun onNext(t: d63) {
        viewModel.addStatusResult.postValue(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.addStatusResult.emitErrorProcessor(e)
    }
}
