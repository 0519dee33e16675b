/*
 * Use case that builds its Completable by calling acceptTermCondition on the repository's API,
 * ignoring the BaseParam it receives.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class AcceptTermConditionUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: RmsApiProvider
) : UseCase<BaseResp<Unit?>, BaseParam>(threadDispatcher) {

    override fun buildUseCase3(params: BaseParam): Completable {
        return repository.api.acceptTermCondition()
    }
}
