/*
 * Builds a TdrRegisterRequest from the loan account's fields and calls tdrRegisterStatus on the
 * repository's API. It maps the response through TdrRegisterMapper, wrapped in DataResponseMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class TdrRegisterUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: RestructureApiHolder
) : ObservableUseCase<Any, TdrRegister>(scheduler) {
    override fun execute(param: Any): Single<TdrRegister> {
        // Any other parameter type throws ClassCastException here.
        param as LoanAccountParam
        return repository.api.tdrRegisterStatus(
            TdrRegisterRequest(
                loanType = param.loanType,
                accNo = param.accNo,
                cif = param.cif,
                cid = param.cid
            )
        ).map(DataResponseMapper(TdrRegisterMapper())::apply)
    }
}
