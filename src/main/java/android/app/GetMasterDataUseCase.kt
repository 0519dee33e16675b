/*
 * Loads master data for params.group and params.version from the common API. It converts the
 * response with a GroupListMapper built over the repository and an ItemMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetMasterDataUseCase @Inject constructor(
    executorService: FlowFactory,
    private val repository: GroupItemRepository
) : ObservableUseCase<MasterDataParam, List<MasterDataList>>(executorService) {

    override fun buildUseCase(params: MasterDataParam): Single<List<MasterDataList>> {
        // A new mapper is built on every call, so no mapping state is shared between requests.
        val mapper = GroupListMapper(
            repository,
            ItemMapper()
        )
        return this.repository.commonApi.getMasterData(params.group, params.version).map(mapper)

    }

}
