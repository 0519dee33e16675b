package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

/** Fetches the provinces with their districts. */
class x93 @Inject constructor(private val api: DslDmsCommonAPI) : SingleCallUseCase<Unit, List<lw2>>() {
    override fun c(params: Unit): RxSingle<List<lw2>> = api.getProvinceData(hashMapOf("detail" to true.toString()))
}
