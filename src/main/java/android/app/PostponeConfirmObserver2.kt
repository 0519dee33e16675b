package android.app

import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeRequestConfirmViewModel

/**
 * Maps the request lifecycle onto createResultState: Loading on start, then exactly one of Success or
 * Error.
 */
class PostponeConfirmObserver2(val model: PostponeRequestConfirmViewModel) : BaseObserver<CreatePostponeInfo>() {

    override fun onStart() {
        model.createResultState.k(Resource.Loading())
    }

    override fun onSuccess(response: CreatePostponeInfo) {
        model.createResultState.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        model.createResultState.k(Resource.Error(error))
    }
}
