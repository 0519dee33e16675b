/*
 * Asks the disbursement API whether a new disbursement exists and maps the contract response into
 * a Disbursement on the injected scheduler.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CheckNewDisbursementUseCase
    @Inject
    constructor(
        scheduler: ThreadDispatcher,
        @JvmField val repository: DisbursementApiHolder,
    ) : ObservableUseCase<BaseParam, Disbursement>(scheduler) {
        // Ignores params. The response passes through a ContractResponseMapper that wraps a new
        // InfoListMapper on each call.
        override fun buildUseCase2(params: BaseParam): Single<Disbursement> {
            val mapper = InfoListMapper()
            return repository
                .api
                .checkNewDisbursement()
                .map(ContractResponseMapper(mapper)::apply)
        }
    }
