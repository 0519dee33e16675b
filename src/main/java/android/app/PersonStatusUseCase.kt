/*
 * Checks a person's disbursement status by disbursement ID and person type code, then maps the API
 * result with InfoListMapper to a ResInfo list that may be null.
 */
package android.app

import javax.inject.Inject

class PersonStatusUseCase @Inject constructor(
        scheduler: ThreadDispatcher,
        private val repository: DisbursementApiHolder
) : UseCase(scheduler) {

    override fun execute(params: Any): AsyncResult<List<ResInfo>?> {
        params as DisbursementRequestParam
        val mapper = InfoListMapper()
        return repository.api.checkDisbursePersonStatus(
                params.disbursementId,
                params.personTypeCode)
                .map { mapper.toPersonStatus(it) }
    }

}
