package android.app

import javax.inject.Inject

class GetLoanAppUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: LoanAppRepository
) : ObservableUseCase<SingleParam, StudentDetail>(scheduler) {

    override fun execute(params: SingleParam): RxSingle<StudentDetail> {
        // params.param is passed as the loan app id, and StudentDetailMapper shapes the result.
        return repository.api.getLoanAppById(params.param).map(StudentDetailMapper)
    }
}
