/*
 * Turns a domain postpone request into a CreatePostponeBody and sends it, with loan type and
 * account number, through the postpone data source's API. The reply is converted to the domain
 * model by PostponeMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CreatePostponeUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: PostponeDataSources
) : UseCase<CreatePostponeRequest, PostponeResponse>(threadDispatcher) {
    override fun execute(params: CreatePostponeRequest): Single<PostponeResponse> {
        val loanType = params.loanType
        val acctNo = params.acctNo
        val request = params.createPostponeRequestDetail
        val mapper = PostponeMapper()
        val detail = request.detail
        // Null members, period or address stay null in the body rather than becoming empty values.
        // Each member is copied field by field into a PostponeMemberBody.
        val detailBody = PostponeDetailBody(
            detail.members?.map {
                PostponeMemberBody(it.title, it.firstName, it.lastName, it.relation, it.age, it.occupation, it.income, it.phone)
            },
            detail.period?.let { PostponePeriodBody(it.startDate, it.endDate) },
            detail.remark,
            detail.address?.let {
                PostponeAddressBody(it.houseNo, it.village, it.street, it.subDistrict, it.district, it.province, it.postalCode)
            }
        )
        // The remaining body fields keep their defaults
        val body = CreatePostponeBody(
            typeCode = request.postponeType.code,
            reasonCode = request.postponeReason.code,
            detail = detailBody
        )
        // loanType and acctNo travel as separate call arguments, not inside the body.
        return repository.api.createPostponeV2(loanType, acctNo, body).e {
            mapper.toPostponeDomain(it)
        }
    }
}
