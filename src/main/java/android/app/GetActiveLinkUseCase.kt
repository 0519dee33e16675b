/*
 * Calls getOpenId on the repository's API and maps the reply to its activeLink field, ignoring the
 * params.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetActiveLinkUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: RmsApiWrapper
) : ObservableUseCase<PlaceholderBase, ActiveUrl>(threadDispatcher){

    override fun buildUseCase(params: PlaceholderBase): Single<ActiveUrl> {
        return repository.api.getOpenId()
            .map { it.activeLink }
    }
}
