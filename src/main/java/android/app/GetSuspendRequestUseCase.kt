package android.app

import javax.inject.Inject

class GetSuspendRequestUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: SuspensionRepository
) : UseCase<LoanStatusRequest, SuspensionInfo>(threadDispatcher) {

    override fun execute(params: LoanStatusRequest): zi5<SuspensionInfo> {
        // The mapper needs the master-data DAO, so it is built on each call from the repository's
        // database.
        val mapper = SuspendRequestMapper(repository.db.masterDataDao())
        return repository.api.getSuspendRequestV2(params.loanType, params.acctNo, params.requestNo).e {
            mapper.toDomain(it)
        }
    }
}
