package android.app

import javax.inject.Inject

class GetSignatureUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: AuthApiHolder
) : UseCase<FetchParams, zi5<*>>(threadDispatcher) {
    /**
     * Forwards only params.param to the signature call, with no mapping of the result.
     */
    override fun buildUseCase(params: FetchParams): zi5<*> =
            with(params) { repository.api.signature(param) }
}
