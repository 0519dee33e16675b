package android.app

import javax.inject.Inject

class InstituteInfoUseCase @Inject constructor(
        threadDispatcher: FlowFactory,
        private val repository: EducationRepository
) : ObservableUseCase<Long, InstituteParam, InstituteResult>(threadDispatcher) {
    override fun buildUseCase2(params: InstituteParam): RxSingle<*> {
        val mapper = ClassYearMapper()
        // Arguments are positional, so their order must match getInstituteInfo; the last one is
        // always the literal "Y".
        return repository.api.getInstituteInfo(
                params.academicYear,
                params.educationSubLevel,
                params.educationTypeCode,
                params.instituteCode,
                "Y").map { mapper.toInstituteDomain(it) }
    }
}
