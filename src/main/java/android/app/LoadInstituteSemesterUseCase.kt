package android.app

import javax.inject.Inject

class LoadInstituteSemesterUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: EducationRepository
) : ObservableUseCase<AcademyParam, Academy>(threadDispatcher) {
    /**
     * Both repository requests go to zi5.zip with InstituteSemesterZipper, giving one Academy
     * result.
     */
    override fun buildUseCase2(params: AcademyParam): zi5<Academy> {
        return zi5.zip(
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
