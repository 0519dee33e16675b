/*
 * Builds one Academy from an institute list and a semester list, both requested from
 * EducationRepository for the same academic year, education sub-level and type; the thread
 * dispatcher goes to ObservableUseCase.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class LoadInstituteSemesterUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: EducationRepository
) : ObservableUseCase<AcademyParam, Academy>(threadDispatcher) {
    /**
     * Both repository requests go to Single.zip with InstituteSemesterZipper, giving one Academy
     * result.
     */
    override fun buildUseCase2(params: AcademyParam): Single<Academy> {
        // Single.zip emits only after both requests succeed, and an error from either fails the
        // result; institutes are always requested with dummyFlag "Y" and the province code passed
        // as creditTypeCode.
        return Single.zip(
            repository.listInstitutes(
                academicYear = params.academicYear,
                dummyFlag = "Y",
                educationSubLevel = params.educationSubLevel,
                educationTypeCode = params.educationTypeCode,
                creditTypeCode = params.provinceCode
            ),
            repository.listSemesters(
                academicYear = params.academicYear,
                educationSubLevel = params.educationSubLevel,
                educationTypeCode = params.educationTypeCode
            ),
            InstituteSemesterZipper
        )
    }
}
