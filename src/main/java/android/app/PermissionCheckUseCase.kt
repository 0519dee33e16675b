package android.app

import javax.inject.Inject

/**
 * Asks the server whether the account has a postponement or suspension request waiting and which
 * request type it holds, before debt restructuring is opened (checkWaitAndPermission).
 */
class PermissionCheckUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: RestructureApiHolder
) : ObservableUseCase<CheckWaitAndPermissionRequest, CheckWaitAndPermissionResponse>(threadDispatcher) {
    override fun buildUseCase(params: CheckWaitAndPermissionRequest) =
        repository.api.checkWaitAndPermission(params)
}
