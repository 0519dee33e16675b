/*
 * Fetches disbursements for the value in params and maps the response to summaries, building a
 * fresh mapper on each call so none is shared.
 */
package android.app

import javax.inject.Inject

class DisbursementListUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: DisbursementApiHolder
) :
    ObservableUseCase<SingleParam, List<DisbursementSummary>>(scheduler) {

    override fun execute(params: SingleParam) = repository.let {
        val mapper = DisbursementMapper()
        it.api.listDisbursement(
            params.param
        ).map { response -> mapper.toDisbursementItemDomain(response) }
    }
}
