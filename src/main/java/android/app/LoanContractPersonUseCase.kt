/*
 * Queries contract persons for one page. The params, including paging and an optional sort, become
 * a nested request. The contract API is called, and its response is mapped to an
 * AccountCheckResult.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class LoanContractPersonUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : ObservableUseCase<LoanContractPersonParam, AccountCheckResult>(scheduler) {

    override fun execute(observableData: LoanContractPersonParam): Single<AccountCheckResult> {
        val mapper = LoanContractPersonMapper()
        // Arguments are positional, and a missing sort is sent as null.
        return repository.api.loanContractPersonService(
            LoanContractPersonRequest(
                PageableRequest(
                    observableData.pageable.number,
                    observableData.pageable.size,
                    observableData.pageable.sort?.let { SortRequest(it.property, it.direction) }
                ),
                observableData.academicYear,
                observableData.cid,
                observableData.firstNameTh,
                observableData.lastNameTh,
                observableData.personTypeCode,
                observableData.contractStatusCode,
                observableData.contractStatusCodes,
            )
        ).map {
            // A new mapper is made on each call and converts the response through
            // toLoanContractPerson.
            mapper.toLoanContractPerson(it)
        }
    }
}
