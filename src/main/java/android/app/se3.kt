/*
 * Sends a new suspension request and returns the server's answer. c() copies the form's
 * CreateSuspensionRequest field by field into the API's CreateSuspensionRequest2 body. Each
 * reason's details (disability, deadly infection, chronic disease, bankruptcy, work) are rebuilt
 * as their request type. The loan type and account number go as separate arguments to
 * createSuspensionV2. The response goes through NotificationUnreadMapper and is cast to
 * CreateSuspensionInfo.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * Sends a new suspension request (createSuspensionV2): the form's reason, status, sub-reason,
 * card expiry and the details of its reason in the API's body, the answer as a
 * CreateSuspensionInfo.
 */
class se3 @Inject constructor(private val repository: SuspensionRepository) :
    SingleCallUseCase<CreateSuspensionRequest, CreateSuspensionInfo>() {

    override fun c(params: CreateSuspensionRequest): Single<CreateSuspensionInfo> {
        val request = params.createSuspension
        // A null additionalInfo leaves the body's additionalInfo null. Inside it, each missing
        // detail stays null, so only the details that are filled in are sent.
        val info = request.additionalInfo
        // The status goes out as its code, not as the status object itself.
        val body = CreateSuspensionRequest2(
            requestNo = request.requestNo,
            requestReason = request.requestReason,
            requestStatus = request.requestStatus.code,
            reason = request.reason,
            subReason = request.subReason,
            disabilityCardExpire = request.disabilityCardExpire,
            additionalInfo = info?.let {
                AdditionInfoRequest(
                    disabilityInfo = it.disabilityInfo?.let { d ->
                        DisabilityInfoRequest(
                            d.disability, d.disabilityCardIssuedDate, d.cardNoExpireFlag,
                            d.disabilityCardExpiredDate, d.certificateIssuedDate, d.medicalCertificateInfo
                        )
                    },
                    deadlyInfectionInfo = it.deadlyInfectionInfo?.let { d ->
                        DeadlyInfectionInfoRequest(d.infectionDisease, d.certificateIssuedDate, d.medicalCertificateInfo)
                    },
                    chronicDisease = it.chronicDisease?.let { d ->
                        ChronicDiseaseRequest(d.chronicDisease, d.certificateIssuedDate, d.medicalCertificateInfo)
                    },
                    bankruptcyInfo = it.bankruptcyInfo?.let { d ->
                        BankruptcyInfoRequest(d.bankruptcy, d.court, d.caseNumber, d.caseDate)
                    },
                    workInfo = it.workInfo?.let { d ->
                        WorkInfoRequest(d.occupation, d.other, d.position, d.monthlyIncome, d.company)
                    }
                )
            }
        )
        // The mapped value is cast to CreateSuspensionInfo. A value of any other type fails the
        // Single with a ClassCastException.
        val mapper = NotificationUnreadMapper(EmptyHolder3())
        return repository.api.createSuspensionV2(params.loanType, params.acctNo, body)
            .map { mapper.map(it) as CreateSuspensionInfo }
    }
}
