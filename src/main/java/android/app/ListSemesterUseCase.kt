package android.app

import javax.inject.Inject

/** Lists the semesters of an academic year for an education level and type. */
class ListSemesterUseCase @Inject constructor(private val repository: EducationRepository) :
    SingleCallUseCase<AcademyParam, List<Semester>>() {
    override fun c(params: AcademyParam): RxSingle<List<Semester>> =
        repository.listSemesters(params.academicYear, params.educationSubLevel, params.educationTypeCode)
}
