/*
 * Feeds a suspension update's outcome into the confirm view model's suspensionResult: onStart and
 * onError pass it to inherited helpers, while g stores Resource.Success of the received info
 * there.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentUploadConfirmViewModel

class DocumentUploadConfirmObserver3(
    private val model: DocumentUploadConfirmViewModel
) : ev2<UpdateSuspensionInfo>() {

    override fun onStart() = emitSuccessSubject(model.suspensionResult)

    override fun g(t: UpdateSuspensionInfo) {
        model.suspensionResult.value = Resource.Success(t)
    }

    override fun onError(e: Throwable) {
        emitErrorSubject(e, model.suspensionResult)
    }
}
