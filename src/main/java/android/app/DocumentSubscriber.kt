/*
 * Pushes the states of a suspension info request into the document view model's suspensionResult.
 * a() emits loading, g() posts the response as success, and onError prints the stack trace and
 * then emits the error.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel

class DocumentSubscriber(private val model: DocumentViewModel) : ev2<SuspensionInfo>() {
    override fun a() {
        emitLoadingSubject(model.suspensionResult)
    }

    override fun g(response: SuspensionInfo) {
        val data = response
        model.suspensionResult.value = Resource.Success(data)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        emitErrorSubject(error, model.suspensionResult)
    }
}
