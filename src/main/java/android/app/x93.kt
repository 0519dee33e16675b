package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject
import io.reactivex.Single

/**
 * Fetches the provinces with their districts and stores them in dsl.db (table province), where
 * the address pickers read them (y93).
 */
class x93 @Inject constructor(
    private val api: DslDmsCommonAPI,
    private val provinces: ItemRepository
) : SingleCallUseCase<Unit, List<lw2>>() {
    override fun c(params: Unit): Single<List<lw2>> =
        api.getProvinceData(hashMapOf("detail" to true.toString())).doOnSuccess { provinces.saveAll(it) }
}
