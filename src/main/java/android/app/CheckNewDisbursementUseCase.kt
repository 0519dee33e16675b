package android.app

import javax.inject.Inject

class CheckNewDisbursementUseCase
    @Inject
    constructor(
        scheduler: FlowFactory,
        @JvmField val repository: DisbursementApiHolder,
    ) : ObservableUseCase<Contract, BaseParam>(scheduler) {
        // Nothing is read from params. The call takes no arguments, and InfoListMapper shapes the
        // response.
        override fun buildObservable(params: BaseParam): RxSingle<Contract> {
            val mapper = InfoListMapper()
            return repository
                .api
                .checkNewDisbursement()
                .map(ContractResponseMapper(mapper))
        }
    }
