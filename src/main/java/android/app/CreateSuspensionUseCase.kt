/*
 * Sends a suspension request through the repository's API and maps each reply to a
 * SuspensionResult. The loan type and account number go as separate call arguments. The
 * createSuspension content is copied field by field into a CreateSuspensionRequest2, and each
 * optional supporting-document section is converted only when it is present. The thread dispatcher
 * is only handed to the UseCase base class.
 */
package android.app

import javax.inject.Inject

class CreateSuspensionUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: SuspensionRepository
) : UseCase<CreateSuspensionRequest, SuspensionResult>(threadDispatcher) {

    /**
     * Returns the API stream with each emitted reply mapped through the mapper; errors from the
     * API pass through map unchanged.
     */
    override fun buildUseCase(params: CreateSuspensionRequest): Observable<SuspensionResult> {
        val mapper = SuspensionMapper()
        return repository.api.createSuspensionV2(
            params.loanType,
            params.acctNo,
            params.createSuspension.run {
                // Several fields are renamed on the way, e.g. requestReason becomes reasonCode,
                // and requestStatus is sent as its code only. A null additionalInfo sends
                // supportingDocInfo as null; otherwise each section is converted on its own, and a
                // null section stays null.
                CreateSuspensionRequest2(
                    reasonCode = requestReason,
                    requestType = requestStatus.code,
                    subReasonCode = reason,
                    subReasonOtherDesc = subReason,
                    requestBy = disabilityCardExpire,
                    requestNo = requestNo,
                    supportingDocInfo = additionalInfo?.let { info ->
                        AdditionInfoRequest(
                            disabilityInfo = info.disabilityInfo?.let {
                                // Disability details take the request's names, e.g.
                                // disabilityCardIssuedDate becomes issueDisabilityDate and the
                                // medical certificate info is sent as vehicle.
                                DisabilityInfoRequest(
                                    disabilityCode = it.disability,
                                    issueDisabilityDate = it.disabilityCardIssuedDate,
                                    cardNoExpireFlag = it.cardNoExpireFlag,
                                    cardExpireDate = it.disabilityCardExpiredDate,
                                    diseaseConfirmationCertificateDate = it.certificateIssuedDate,
                                    vehicle = it.medicalCertificateInfo
                                )
                            },
                            healthDiseasesInfo = info.deadlyInfectionInfo?.let {
                                // Deadly infection info is sent under healthDiseasesInfo, with the
                                // certificate date as diagnosedDate.
                                DeadlyInfectionInfoRequest(
                                    infectionDiseaseCode = it.infectionDisease,
                                    diagnosedDate = it.certificateIssuedDate,
                                    vehicle = it.medicalCertificateInfo
                                )
                            },
                            congenitalDiseaseInfo = info.chronicDisease?.let {
                                // Chronic disease info is sent under congenitalDiseaseInfo, with
                                // its certificate date as issuedDate.
                                ChronicDiseaseRequest(
                                    congenitalDiseaseCode = it.chronicDisease,
                                    issuedDate = it.certificateIssuedDate,
                                    vehicle = it.medicalCertificateInfo
                                )
                            },
                            bankruptcyInfo = info.bankruptcyInfo?.let {
                                // The court becomes courtDistrict, and the case number and date
                                // become referenceNo and issuedDate.
                                BankruptcyInfoRequest(
                                    announcement = it.announcement,
                                    courtDistrict = it.court,
                                    referenceNo = it.caseNumber,
                                    issuedDate = it.caseDate
                                )
                            },
                            occupationInfo = info.workInfo?.let {
                                // Company fields fill the occupation flags and monthly income
                                // fields fill the occupation numbers, for both the first and the
                                // second occupation.
                                WorkInfoRequest(
                                    occupationFlag = it.company,
                                    occupationNo = it.monthlyIncome,
                                    occupationOther = it.other,
                                    occupationNo2 = it.monthlyIncome2,
                                    occupationFlag2 = it.company2
                                )
                            }
                        )
                    }
                )
            }
        ).map { mapper.toDomain(it) }
    }
}
