/*
 * Asks the auth API for a signature by passing it the params' single value; the result is an
 * untyped Single<*>.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetSignatureUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: AuthApiHolder
) : UseCase<FetchParams, Single<*>>(threadDispatcher) {
    override fun buildUseCase(params: FetchParams): Single<*> =
            with(params) { repository.api.signature(param) }
}
