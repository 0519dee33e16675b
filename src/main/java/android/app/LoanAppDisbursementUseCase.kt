/*
 * Searches loan disbursement history. The criteria in the parameter's searchDisbursement are
 * copied into a SearchDisbursementRequest, with its pageable rebuilt as a PageableRequest. The
 * request goes to the holder's api, and the response is mapped through a SearchDisbursementMapper
 * built around a new InfoListMapper on each call. The scheduler is only handed to the base class.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class LoanAppDisbursementUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: DisbursementApiHolder,
) : ObservableUseCase<SearchDisbursementParam, DisbursementHistoryResponse>(scheduler) {

    override fun execute(param: SearchDisbursementParam): Single<DisbursementHistoryResponse> {
        // Arguments are positional, so their order must match SearchDisbursementRequest's
        // constructor parameters; two neighbouring fields of the same type could be swapped with
        // no compile error.
        return repository.api.getLoanAppDisbursement(
            SearchDisbursementRequest(
                param.searchDisbursement.pageable.let {
                    // The pageable's number becomes number; when it has no sort, sort stays null,
                    // otherwise one SortRequest copies its property and direction.
                    PageableRequest(
                        number = it.number,
                        size = it.size,
                        sort = it.sort?.let { sort ->
                            SortRequest(
                                property = sort.property,
                                direction = sort.direction,
                            )
                        }
                    )
                },
                param.searchDisbursement.academicYear,
                param.searchDisbursement.semester,
                param.searchDisbursement.disbursementNo,
                param.searchDisbursement.cid,
                param.searchDisbursement.firstNameTh,
                param.searchDisbursement.lastNameTh,
                param.searchDisbursement.submitDateFrom,
                param.searchDisbursement.submitDateTo,
                param.searchDisbursement.personTypeCode,
                param.searchDisbursement.disburseStatusCodes,
            )
        ).map(SearchDisbursementMapper(InfoListMapper())::apply)
    }
}
