/*
 * Observable use case that lists semesters for an academic year, education sub-level and type
 * code. It passes these parameters straight to the education repository.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class RepositoryBackedUseCase @Inject constructor(threadDispatcher: ThreadDispatcher,
                                                  private val repository: EducationRepository) : ObservableUseCase<AcademyParam, List<Semester>>(threadDispatcher) {

    override fun buildUseCase2(params: AcademyParam): Single<List<Semester>> {
        return repository.listSemesters(params.academicYear, params.educationSubLevel, params.educationTypeCode)
    }
}
