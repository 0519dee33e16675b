/*
 * Lists loan applications one page at a time. The params become a ListLoanAppRequest whose paging
 * is converted by RequestMapper, and the reply is mapped to a LoanAppPage.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class ListLoanAppUseCase @Inject constructor(
        scheduler: ThreadDispatcher,
        val repository: LoanAppRepository
) : SingleCallUseCase<ListLoanAppParam, LoanAppPage>() {
    override fun c(params: ListLoanAppParam): Single<LoanAppPage> {
        val mapper = RequestMapper()
        return repository.api.listLoanApp(
                with(params) { ListLoanAppRequest(appStatusCodes, cid, mapper.toReport(pageable)) }
        ).map { AcademyRecordMapper(mapper).map(it)!! }
    }
}
