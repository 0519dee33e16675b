/*
 * Requests disbursement data from the repository API with the string inside SingleParam, then
 * hands the response to DisbursementMapper.toDisbursementDomain through e to produce
 * DisbursementInfo.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetDisbursementUseCase @Inject constructor(
    scheduler: PostExecutionThread,
    val repository: StudentDisbursementRepositoryImpl
) : ObservableUseCase<DisbursementInfo, SingleParam<String>>(scheduler) {

    override fun buildUseCaseObservable(params: SingleParam<String>): Single<DisbursementInfo> {
        val mapper = DisbursementMapper()
        return repository.api.getDisbursement(params.param).e { mapper.toDisbursementDomain(it) }
    }
}
