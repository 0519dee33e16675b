package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel

internal class DocumentListObserver(private val viewModel: DocumentViewModel) :
    ev2<List<RequireDocument>>() {
    override fun a() {
        viewModel.documentsResult.apply {
            // Loading is emitted before any list arrives, so subscribers see the loading state
            // first.
            onNext(Resource.Loading())
        }
    }

    override fun g(t: List<RequireDocument>) {
        // An empty list is still emitted as Success, not as an error.
        viewModel.documentsResult.onNext(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        emitErrorSubject(e, viewModel.documentsResult)
    }
}
