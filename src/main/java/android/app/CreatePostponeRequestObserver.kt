package android.app

import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeRequestConfirmViewModel
import io.reactivex.observers.DisposableSingleObserver

/** Puts the sending of a postponement request into the confirm view model: loading, the answer or the error. */
class CreatePostponeRequestObserver(
    private val viewModel: PostponeRequestConfirmViewModel
) : DisposableSingleObserver<CreatePostponeInfo>() {

    override fun onStart() {
        viewModel.createResultState.k(Resource.Loading())
    }

    override fun onSuccess(t: CreatePostponeInfo) {
        viewModel.createResultState.k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.createResultState.k(Resource.Error(e))
    }
}
