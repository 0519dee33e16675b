/*
 * Relays one PostponeInfo request into the view model's requestResult stream: a() pushes Loading,
 * g() pushes Success with the info, and onError prints the stack trace and then pushes Error.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel

class DocumentViewModelObserver(private val viewModel: DocumentViewModel) : ev2<PostponeInfo>() {

    override fun a() {
        viewModel.requestResult.onNext(Resource.Loading())
    }

    override fun g(info: PostponeInfo) {
        viewModel.requestResult.onNext(Resource.Success(info))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        viewModel.requestResult.onNext(Resource.Error(e))
    }
}
