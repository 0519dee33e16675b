/*
 * Fetches institute information for the given academic year, education sub-level, type code and
 * institute code, then converts the reply to an Institute with ClassYearMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class InstituteInfoUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        private val repository: EducationRepository
) : ObservableUseCase<InstituteParam, Institute>(threadDispatcher) {
    override fun buildUseCase2(params: InstituteParam): Single<Institute> {
        val mapper = ClassYearMapper()
        // The fifth argument is always the fixed literal "Y" and never comes from the params.
        return repository.api.getInstituteInfo(
                params.academicYear,
                params.educationSubLevel,
                params.educationTypeCode,
                params.instituteCode,
                "Y").map { mapper.toInstituteDomain(it) }
    }
}
