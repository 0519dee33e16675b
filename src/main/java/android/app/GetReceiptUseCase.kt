/*
 * Fetches a receipt by packing the application, schedule, receipt and account-type values into a
 * ReceiptRequest, then maps the reply to a Receipt.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetReceiptUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DslRepository2
) : ObservableUseCase<ReceiptParams, Receipt>(scheduler) {

    override fun execute(params: ReceiptParams): Single<Receipt> {
        // A new mapper is made per call and wrapped in ReceiptMapFunction to serve as the map
        // step.
        val mapper = ReceiptMapper()
        return repository.api.internalGetReceipt(ReceiptRequest(params.onlineApplicationId, params.scheduleId, params.recId, params.accountType)).map(ReceiptMapFunction(mapper))
    }
}
