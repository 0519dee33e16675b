package android.app

import javax.inject.Inject

class CancelDisbursementUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        val repository: DisbursementApiHolder
) : UseCase<CancelRequest, zi5<*>>(threadDispatcher) {
    /**
     * Sends only the payment id and type; the reply goes through
     * CancelDisbursementResponseFunction.
     */
    override fun buildUseCase(params: CancelRequest): zi5<*> = repository.api
        .cancelDisbursementPayment(params.paymentId, params.paymentType)
        .e(CancelDisbursementResponseFunction(InfoConverter()))
}
