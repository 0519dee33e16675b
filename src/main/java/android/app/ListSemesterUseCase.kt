package android.app

import javax.inject.Inject
import io.reactivex.Single

/** Lists the semesters of an academic year for an education level and type. */
class ListSemesterUseCase @Inject constructor(private val repository: EducationRepository) :
    SingleCallUseCase<AcademyParam, List<Semester>>() {
    override fun c(params: AcademyParam): Single<List<Semester>> =
        repository.listSemesters(params.academicYear, params.educationSubLevel, params.educationTypeCode)
}
