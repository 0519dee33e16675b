/*
 * Saves a disbursement through the remote API. The request parameters are copied field by field
 * into the API body and sent under the disbursement id. The single response is then mapped to an
 * InfoItem through a ResponseItemMapper built around an InfoListMapper, and the scheduler is
 * handed to ObservableUseCase.
 */
package android.app

import com.valdenia.dsl.data.remote.DslLosDisbursementAPI
import javax.inject.Inject
import io.reactivex.Single

class SaveDisbursementUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: DisbursementApiHolder
) : ObservableUseCase<SaveDisbursementRequestParam, InfoItem>(scheduler) {

    override fun execute(params: SaveDisbursementRequestParam): Single<InfoItem> {
        val disbursementId: String = params.disbursementId
        val request: RequestSaveDisbursement = params.request

        val mapper = InfoListMapper()

        val api: DslLosDisbursementAPI = repository.api

        val saveRequest: SaveDisbursementRequest = SaveDisbursementRequest(
            request.disbursementId,
            request.disburseAmount,
            request.allowanceRateCode,
            request.signType,
            request.receivingAccountInfo?.let { info ->
                RequestReceivingAccountInfo(info.borrowerAccBankCode, info.borrowerAccNo)
            },
            request.humancapConsentFlag,
            request.humancapConsentDesc,
            request.reqOverConsentDesc
        )

        // The path id comes from params.disbursementId and the body id from
        // request.disbursementId; the two are read separately.
        return api.saveDisbursement(disbursementId, saveRequest).map(ResponseItemMapper(mapper)::apply)
    }
}
