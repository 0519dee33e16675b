/*
 * Sends a new PIN with its action token to the auth API and returns the call as a Completable.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class CreatePinUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repo: AuthRepository
) : BaseCompletableUseCase(scheduler) {
    override fun execute(params: Any): Completable {
        // Any other params type throws ClassCastException here.
        params as CreatePinParam

        return repo.api.createPin(params.actionToken, CreatePinRequest(pin = params.pin))
    }

}
