/*
 * Casts the input to AddDisbursementParam, calls addDisbursement with its contract id, academic
 * year and semester, and maps the reply through ResultMapper2 wrapping InfoListMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class AddDisbursementUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) : ObservableUseCase<Any?, Any>(scheduler) {

    override fun execute(input: Any?): Single<Any> {

        val params = input as AddDisbursementParam

        val param = InfoListMapper()

        return  repository.api.addDisbursement(params.contractID, params.academicYear, params.semester).
        map(ResultMapper2(param)::apply)
    }
}
