package android.app

import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeRequestConfirmViewModel

/**
 * Maps the request lifecycle onto confirmState: Loading on start, then exactly one of Success or
 * Error.
 */
class PostponeConfirmObserver2(val model: PostponeRequestConfirmViewModel) : BaseObserver<CreatePostponeInfo>() {

    override fun onStart() {
        model.confirmState.k(Resource.Loading())
    }

    override fun onSuccess(response: CreatePostponeInfo) {
        model.confirmState.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        model.confirmState.k(Resource.Error(error))
    }
}
