package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject
import io.reactivex.Single

/**
 * Fetches the master data of the given groups and stores every group in the database's
 * master-group DAO before handing them on, as GetMasterDataUseCase's mapper does.
 */
class u93 @Inject constructor(
    private val api: DslDmsCommonAPI,
    private val masterDataDao: ItemStore
) : SingleCallUseCase<MasterDataParam, List<gw2>>() {
    override fun c(params: MasterDataParam): Single<List<gw2>> =
        api.getMasterData(params.group, params.version).doOnSuccess { masterDataDao.saveAll(it) }
}
