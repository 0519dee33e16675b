package android.app

import com.valdenia.dsl.data.remote.DslLosLoanAppAPI

import javax.inject.Inject
import io.reactivex.Completable

class SaveLoanAppParentInfoUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : BaseCompletableUseCase(scheduler) {

    override fun execute(params: Any): Completable {
        // Any params type other than LoanAppParentInfoParam throws ClassCastException.
        params as LoanAppParentInfoParam
        val appId = params.appId
        val request = params.body
        val mapper = RequestMapper()
        val api: DslLosLoanAppAPI = repository.api
        val legal = request.legalRepresentativeInfo
        // Maps the domain request to the API body; the legal representative part is optional
        val body = LoanAppParentInfoRequest(
            mapper.toIdentity(request.fatherInfo),
            mapper.toIdentity(request.motherInfo),
            if (legal != null) {
                // The representative's fields pass through as they are, except contact and
                // occupation, which use the same mapper as the parents.
                LoanRepresentativeInfoRequest(
                    legal.cid, legal.firstNameTh, legal.lastNameTh, legal.relationship,
                    legal.relationshipCode, legal.relationshipName, legal.titleCodeTh,
                    legal.educationLevelParentCode, mapper.toAddress(mapper.toAddressInfo(legal.contactInfo)),
                    mapper.toProfile(mapper.toCustomer(legal.occupationInfo)), legal.noneCitizenPersonTypeCode,
                    legal.parentCardTypeCode, legal.parentNationalityCode
                )
            } else null,
            request.parentMaritalStatusCode, request.parentMaritalStatusName, request.representative
        )
        // appId selects the application, and the body carries father, mother, the optional
        // legal representative and the status fields.
        return api.saveLoanAppParentInfo(appId, body)
    }
}
