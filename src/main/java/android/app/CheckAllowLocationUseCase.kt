/*
 * Asks the location API whether the given latitude and longitude, sent as coordinate text, are
 * allowed, and hands the reply to LocationMapper.toCheckAllowLocation.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CheckAllowLocationUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: LocationRepository,
) : UseCase<CheckAllowLocationRequest, Any>(threadDispatcher) {

    override fun buildUseCase(params: CheckAllowLocationRequest): Single<Any> {
        val mapper = LocationMapper()
        return repository.api.checkAllowLocation(
            CheckAllowLocationBody(
                params.latitude.toCoordinateText(),
                params.longitude.toCoordinateText(),
            ),
        ).e<Any> { mapper.toCheckAllowLocation(it) }
    }
}
