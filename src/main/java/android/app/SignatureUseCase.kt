/*
 * Requests a signature from the repository's API using the param field of FetchParams, and returns
 * the API result without mapping it.
 */
package android.app

import javax.inject.Inject

class SignatureUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: SignatureRepository
): UseCase(threadDispatcher) {
    override fun execute(params: Any): AsyncResult<MWSignatureIQR> {
        params as FetchParams

        return repository.api.signature(params.param)
    }
}
