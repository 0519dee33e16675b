package android.app

import com.valdenia.dsl.data.remote.DslLosLoanAppAPI

import javax.inject.Inject

class SaveLoanAppParentInfoUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : BaseCompletableUseCase(scheduler) {

    override fun buildUseCase(params: LoanAppParentInfoParam): fi5 {
        val appId = params.appId
        val request = params.body
        val mapper = LoanAppParentInfoMapper()
        val api: DslLosLoanAppAPI = repository.api
        val guardian = request.guardian
        // Maps the domain request to the API body; the guardian part is optional
        val body = LoanAppParentInfoBody(
            mapper.toParentBody(request.father),
            mapper.toParentBody(request.mother),
            if (guardian != null) {
                // Guardian fields pass through as they are, except birth date and address, which
                // use the same mapper as the parents.
                GuardianInfoBody(
                    guardian.relation, guardian.title, guardian.firstName, guardian.lastName,
                    guardian.citizenId, guardian.nationality, guardian.phoneNumber, guardian.email,
                    mapper.toDateText(guardian.birthDate), mapper.toAddressBody(guardian.address),
                    guardian.occupation, guardian.income, guardian.workplace
                )
            } else null,
            request.parentStatus, request.parentIncome, request.remark
        )
        // appId selects the application, and the body carries father, mother, the optional
        // guardian and the status fields.
        return api.saveLoanAppParentInfo(appId, body)
    }
}
