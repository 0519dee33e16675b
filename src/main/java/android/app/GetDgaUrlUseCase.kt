/*
 * Builds a query map from a DGAParam and calls the DGA endpoint through the RMS API wrapper,
 * mapping the reply with ResponseDataMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetDgaUrlUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        private val repository: RmsApiWrapper
) : ObservableUseCase<DGAParam, DGAResponseData>(threadDispatcher) {
    override fun buildUseCase2(params: DGAParam): Single<DGAResponseData> {
        // Null fields are left out of the map, not sent as keys, so a param with all three fields
        // null sends an empty map.
        val param = HashMap<String, String>()
        params.agent?.let {
            param["agent"] = it
        }
        params.method?.let {
            param["method"] = it
        }
        params.requestId?.let {
            param["requestId"] = it
        }
        return repository.api.getDGA(param).map(ResponseDataMapper::map)
    }
}
