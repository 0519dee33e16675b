/*
 * Casts the input to LoanHistoryRequest, passes its account, loan and history types, offset, size,
 * username and year to internalGetStatement, and maps the reply with StatementMapper via
 * MapperFunction2; other inputs throw on the cast.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetStatementUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DslApiHolder2
) : ObservableUseCase<Any?, MasterDataResult>(scheduler) {

    override fun execute(input: Any?): Single<MasterDataResult> {
        val params = input as LoanHistoryRequest
        val mapper = StatementMapper()

        return repository.api.internalGetStatement(
            params.acctNo,
            params.loanType,
            params.histType,
            params.offset,
            params.size,
            params.username,
            params.year
        ).map(MapperFunction2(mapper)::apply)
    }
}
