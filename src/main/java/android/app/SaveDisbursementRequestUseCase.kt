/*
 * Turns a SaveDisbursementOverRequestParam into a SaveDisbursementOverRequest and sends it through
 * the disbursement API, returning the call's Completable. Two optional nested objects are copied
 * only when they are present.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class SaveDisbursementRequestUseCase @Inject constructor(
        scheduler: ThreadDispatcher,
        private val repository: DisbursementApiHolder
) : BaseCompletableUseCase(scheduler) {
    override fun execute(input: Any): Completable {
        // This cast throws ClassCastException when any other type is passed as the input.
        val params = input as SaveDisbursementOverRequestParam
        return params.run {
            // The nested run blocks resolve each bare name against the innermost receiver first,
            // so disbursementId through signType are read from params.request and the inner fields
            // from each nested info object.
            repository.api.saveRequestDisbursement(
                    request.run {
                        SaveDisbursementOverRequest(
                                disbursementId,
                                disburseAmount,
                                allowanceRateCode,
                                signType,
                                requestDisbursementInfo?.run {
                                    // This is built only when requestDisbursementInfo is non-null,
                                    // and otherwise null is passed for this argument.
                                    RequestDisbursementInfoRequest(
                                            remainingCredit,
                                            gpa,
                                            requestReasonCode,
                                            requestReason
                                    )
                                },
                                receivingAccountInfo?.run {
                                    // Likewise, this is built only when receivingAccountInfo is
                                    // non-null, and null is passed otherwise.
                                    RequestReceivingAccountInfo(borrowerAccBankCode, borrowerAccNo)
                                }
                        )
                    }
            )
        }
    }
}
