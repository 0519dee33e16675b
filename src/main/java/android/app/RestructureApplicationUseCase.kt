package android.app

import javax.inject.Inject

class RestructureApplicationUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: DmsCommonRepository
) : ObservableUseCase<List<HistoryInfo>, ParentInfoBase>(scheduler) {
    override fun execute(param: ParentInfoBase): RxSingle<List<HistoryInfo>> {
        // The response is turned into the HistoryInfo list through RestructureAppMapper.
        val mapper = RestructureAppMapper()
        return repository.api.restructureApplication(RestructureAppRequest(
            ssoId = null,
            parentInfo = null
        )).map(RestructureAppResponseMapper(mapper))
    }
}
