/*
 * Fetches the institute list. execute casts its untyped param to AcademyParamV2 and forwards five
 * of its fields to the repository's listInstitutes, returning that Single.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class RequestSubmitUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: EducationRepository
) :
    ObservableUseCase<Any?, List<Institute>>(threadDispatcher) {

    override fun execute(param: Any?): Single<List<Institute>> {
        // A param of any other type, or null, fails with an exception here instead of reaching the
        // repository.
        val params = param as AcademyParamV2
        return repository.listInstitutes(
            params.academicYear,
            params.dummyFlag,
            params.educationSubLevel,
            params.educationTypeCode,
            params.provinceCode
        )
    }
}
