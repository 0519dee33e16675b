package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

/** Fetches the master data of the given groups and keeps it for the screens. */
class u93 @Inject constructor(private val api: DslDmsCommonAPI) : SingleUseCase<MasterDataParam, List<gw2>>() {
    override fun c(params: MasterDataParam): RxSingle<List<gw2>> =
        api.getMasterData(params.group, params.version).doOnSuccess { MasterDataStore.save(it) }
}
