/*
 * Sends the PIN and its objective to the auth API for verification and hands the reply to
 * AuthMapper.toActionToken.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class VerifyPinUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repo: AuthRepository,
) : UseCase<VerifyPinParam, Any>(scheduler) {
    override fun buildUseCase(params: VerifyPinParam): Single<Any> {
        val mapper = AuthMapper()
        return repo.api.verifyPin(VerifyPinBody(params.pin, params.objective))
            .e<Any> { mapper.toActionToken(it) }
    }
}
