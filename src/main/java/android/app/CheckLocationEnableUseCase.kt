/*
 * Use case with no parameters that calls checkLocationEnable on the location repository's API and
 * converts each reply with CheckLocationEnableMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CheckLocationEnableUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: LocationRepository
): UseCase<NoParams, CheckLocationEnableResponse>(threadDispatcher) {

    override fun execute(params: NoParams): Single<CheckLocationEnableResponse> {
        // A fresh mapper is built on every execution.
        val mapper = CheckLocationEnableMapper()
        return repository.api.checkLocationEnable().e { mapper.toCheckLocationEnable(it) }
    }
}
