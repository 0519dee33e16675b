/*
 * Builds a postponement request body from the form's detail, sends it for the given loan type and
 * account, and maps the answer to a CreatePostponeInfo.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * Sends a new postponement request (createPostponeV2): the form's reason, status and additional
 * details in the API's body, the answer as a CreatePostponeInfo.
 */
class ud3 @Inject constructor(private val repository: PostponeDataSources) :
    SingleCallUseCase<CreatePostponeRequest, CreatePostponeInfo>() {

    override fun c(params: CreatePostponeRequest): Single<CreatePostponeInfo> {
        val request = params.createPostponeRequestDetail
        // A null member list, disaster or income section stays null in the body rather than
        // becoming empty.
        val info = request.additionalInfo
        // Reason and status are sent by their code alone.
        val body = CreatePostponeRequest2(
            requestReason = request.requestReason.code,
            requestStatus = request.requestStatus.code,
            additionalInfo = AdditionalInfoRequest2(
                lookAfterMember = info.lookAfterMember?.map {
                    // Each family member is copied field by field, in the request type's
                    // constructor order.
                    FamilyMemberInfoRequest(
                        it.cid, it.dob, it.familyRelationCode, it.firstName, it.lastName,
                        it.reason, it.subreason, it.unknownDobFlag
                    )
                },
                disasterInfo = info.disasterInfo?.let { DisasterInfoRequest(it.disasterType, it.disasterImpact) },
                reason = info.reason,
                incomeInfo = info.incomeInfo?.let {
                    IncomeInfoRequest(
                        it.income, it.incomeCertificateDate, it.withholdingTax, it.providentFund,
                        it.retirementFund, it.socialSecurityFund, it.paymentDueAmount
                    )
                }
            )
        )
        // The mapper's result is cast, so an output of another type fails the Single with a
        // ClassCastException.
        val mapper = PostponeStatusMapper(EmptyHolder2())
        return repository.api.createPostponeV2(params.loanType, params.acctNo, body)
            .map { mapper.map(it) as CreatePostponeInfo }
    }
}
