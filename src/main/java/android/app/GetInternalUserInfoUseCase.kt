/*
 * Fetches the internal user's info from the repository API and maps it through DetailMapper
 * wrapping InternalUserInfoMapper. The params argument is ignored.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetInternalUserInfoUseCase @Inject constructor(
    executorService: ThreadDispatcher,
    private val repository: InternalDslRepository
) : ObservableUseCase<BaseParam, InternalUserInfo>(executorService) {

    override fun buildUseCase(params: BaseParam): Single<InternalUserInfo> {
        return this.repository.api.internalUserInfo().map(DetailMapper(InternalUserInfoMapper())::map)
    }

}
