package android.app

import javax.inject.Inject

class GetActiveLinkUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: RmsApiWrapper
) : ObservableUseCase<PlaceholderBase, ActiveUrl>(threadDispatcher){

    /**
     * The params are not used, and only activeLink is taken from what getOpenId returns.
     */
    override fun buildUseCase(params: PlaceholderBase): zi5<ActiveUrl> {
        return repository.api.getOpenId()
            .map { it.activeLink }
    }
}
