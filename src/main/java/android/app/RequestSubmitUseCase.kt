package android.app

import javax.inject.Inject

class RequestSubmitUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: EducationRepository
) :
    ObservableUseCase<Any?, Any, WelfareEducationResult?>(threadDispatcher) {

    override fun execute(param: Any?): RxSingle<WelfareEducationResult?> {
        // param must be a non-null AcademyParamV2, or the cast throws; its five fields pass
        // straight through.
        val params = param as AcademyParamV2
        return repository.bringMasterData(
            params.academicYear,
            params.dummyFlag,
            params.educationSubLevel,
            params.educationTypeCode,
            params.provinceCode
        )
    }
}
