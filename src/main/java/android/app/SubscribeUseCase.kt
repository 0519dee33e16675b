/*
 * Saves the token in the session store and then subscribes it for push messages. The token stays
 * saved even if the subscription fails.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class SubscribeUseCase @Inject constructor(
  threadDispatcher: FlowFactory,
  private val repository: MultiPartPushClient,
  private val preferenceProvider: SessionStore
) : UseCase<SingleParam3>(threadDispatcher) {
  override fun buildUseCase(params: SingleParam3): Completable<Boolean> {
    preferenceProvider.setToken(params.param)
    return repository.pushApi.subscribe(SubscribeRequest(token = params.param))
  }
}
