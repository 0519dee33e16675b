package android.app

import javax.inject.Inject

class ListLoanAppUseCase @Inject constructor(
        scheduler: ThreadDispatcher,
        val repository: LoanAppRepository
) : UseCase<ListLoanAppParam, zi5<*>>(scheduler) {
    override fun buildUseCase(params: ListLoanAppParam): zi5<*> {
        // One RequestMapper converts the paging request and is also handed to the response mapper.
        val mapper = RequestMapper()
        return repository.api.listLoanApp(
                with(params) { ListLoanAppRequest(appStatusCodes, cid, mapper.toReport(pageable)) }
        ).e(AcademyRecordMapper(mapper))
    }
}
