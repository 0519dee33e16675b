package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * The employer-profile use case of the staff home screen: asks the staff API for the profiles of
 * the tax number and user name and hands them on as TaxRecords (tax number, branch, organisation).
 */
class la3 @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DslRepository2
) : ObservableUseCase<mx2, List<TaxRecord>>(scheduler) {

    override fun execute(params: mx2): Single<List<TaxRecord>> =
        repository.api.internalGetProfile(GetProfileRequest(params.taxNo, params.userName)).map { profiles ->
            profiles.map {
                TaxRecord(it.taxNo ?: "", it.taxNo, it.branchSeq ?: "", it.branchName, it.orgEmpName)
            }
        }
}
