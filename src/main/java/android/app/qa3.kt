/*
 * Fetches one page of an internal loan search by citizen id, account number, page size and page
 * number. Each returned row becomes a LoanSearch, in the server's order.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

/** Searches loan accounts by citizen id or account number (searchAccount), one page. */
class qa3 @Inject constructor(private val repository: InternalDslRepository) :
    SingleCallUseCase<AccountListRequest, InternalLoanSearch>() {
    /**
     * A null dataList gives an empty result instead of failing.
     */
    override fun c(params: AccountListRequest): Single<InternalLoanSearch> =
        repository.api.internalLoanSearch(InternalLoanSearchRequest(params.cid, params.accNo, params.pageSize, params.pageNo))
            .map { response -> InternalLoanSearch(response.dataList.orEmpty().map(::toLoanSearch)) }

    /**
     * The fields are passed by position, so this list must follow LoanSearch's constructor order
     * whenever a field is added or moved.
     */
    private fun toLoanSearch(it: LoanSearchResponse) = LoanSearch(
        it.accountDate, it.addressTypeCode, it.contractNo, it.graceFlagName, it.lgid, it.loanAccOffStatus,
        it.phoneNo, it.promotionFlag, it.seqNo, it.tranDateUs, it.cif, it.cid, it.personName, it.accNo,
        it.loanAccStatus, it.loanType, it.loanTypeName, it.balanceAmount, it.preBalance, it.exactPreBalance,
        it.groupFlagName, it.noOfOverdueInstallments, it.entity, it.lastChangeAccStutusDate, it.stuName,
        it.requestTypeName, it.personStatusName, it.changePersonalEftDate, it.humanCapital, it.totalAmount,
        it.lastPaymentDate
    )
}
