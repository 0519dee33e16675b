package android.app

import javax.inject.Inject

class LoanAppDisbursementUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: DisbursementApiHolder,
) : UseCase<SearchDisbursementParam, zi5<DisbursementInfoList>>(scheduler) {

    /**
     * Filters are passed positionally in the constructor order of SearchDisbursementRequest, so
     * reordering either side silently swaps same-typed fields.
     */
    override fun createUseCase(param: SearchDisbursementParam): zi5<DisbursementInfoList> {
        return repository.api.getLoanAppDisbursement(
            SearchDisbursementRequest(
                param.searchDisbursement.pageable.let {
                    // The pageable's number becomes page; when it has no sort, sorts stays null,
                    // otherwise one SortRequest copies its property and direction.
                    PageableRequest(
                        page = it.number,
                        size = it.size,
                        sorts = it.sort?.let { sort ->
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
        ).e(SearchDisbursementMapper(InfoListMapper()))
    }
}
