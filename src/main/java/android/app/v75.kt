package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentUploadConfirmViewModel

/** The suspension's update call: its start, answer and failure go to the view model's suspensionResult. */
class v75(private val viewModel: DocumentUploadConfirmViewModel) : ev2<UpdateSuspensionInfo>() {
    override fun a() = UiUtils.notifyLoading(null, 1, viewModel.suspensionResult)

    override fun g(response: UpdateSuspensionInfo) = viewModel.suspensionResult.postValue(Resource.Success(response))

    override fun onError(e: Throwable) = UiUtils.notifyError(e, viewModel.suspensionResult)
}
