package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentUploadConfirmViewModel

/** The postponement's update call: its start, answer and failure go to the view model's postponeResult. */
class u75(private val viewModel: DocumentUploadConfirmViewModel) : ev2<UpdatePostponeInfo>() {
    override fun a() = UiUtils.notifyLoading(null, 1, viewModel.postponeResult)

    override fun g(response: UpdatePostponeInfo) = viewModel.postponeResult.postValue(Resource.Success(response))

    override fun onError(e: Throwable) = UiUtils.notifyError(e, viewModel.postponeResult)
}
