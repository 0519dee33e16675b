package android.app

import javax.inject.Inject

class LoadInstituteSemesterUseCase @Inject constructor(
    threadDispatcher: PostExecutionThread,
    val repository: FlagRepository
) : ObservableUseCase<List<Any?>, AcademyParam>(threadDispatcher) {
    /**
     * Both repository requests go to zi5.h with InstituteSemesterZipper.instance, giving one List
     * result.
     */
    override fun buildUseCaseObservable(params: AcademyParam): zi5<List<Any?>> {
        return zi5.h(
            repository.listInstitutes(
                academicYear = params.academicYear,
                programmeGroup = ProgrammeGroup.Y.name,
                subLevel = params.educationSubLevel,
                educationType = params.educationTypeCode,
                province = params.provinceCode
            ),
            repository.listSemesters(
                academicYear = params.academicYear,
                subLevel = params.educationSubLevel,
                educationType = params.educationTypeCode
            ),
            InstituteSemesterZipper.instance
        )
    }
}
