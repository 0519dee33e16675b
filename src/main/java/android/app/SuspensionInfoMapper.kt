/*
 * Converts a suspension info response into SuspensionInfo. Documents and the per-reason addition
 * info are copied field by field, and the loan debt detail goes through LoanDetailMapper. The
 * BORROWER_REQUEST_STATUS master data turns the status code into a display name.
 */
package android.app

internal class SuspensionInfoMapper(private val mapper: MasterDataStore) :
    wj5<SuspensionInfoResponse, SuspensionInfo> {
    override fun g(response: SuspensionInfoResponse): SuspensionInfo {
        // The lookup result may be null; then no display name is found and the raw status code is
        // shown instead.
        val loanRequestStatus = mapper.masterDataDao.getMasterData("BORROWER_REQUEST_STATUS")

        // A null document list stays null rather than becoming empty; only minFileSize and
        // fileTypeNotice are turned from null into empty strings.
        val mapDocuments = response.documentList?.map {
            it.run {
                DocumentItem(
                    code = code,
                    documentCode = documentCode,
                    documentName = documentName,
                    fileLocation = fileLocation,
                    maxFile = maxFile,
                    maxFileSize = maxFileSize,
                    minFile = minFile,
                    minFileSize = minFileSize.orEmpty(),
                    fileTypeNotice = fileTypeNotice.orEmpty()
                )
            }
        }

        // Picks the first master-data item whose code equals the response status; no master data,
        // no items or no match leaves this null.
        val currentRequestStatus = loanRequestStatus?.items?.firstOrNull {
            it.code == response.requestStatus
        }

        // A new LoanDetailMapper is created on every call, sharing the store's master-data DAO.
        val loanDebtDetail = LoanDetailMapper(mapper.masterDataDao)
            .toLoanDetail(response.loanDebtDetail)

        // additionInfo is read without a null check, so it must be non-null; each of its five
        // parts is mapped only when present and stays null otherwise.
        val loanAdditionInfo = response.additionInfo.let { reqAdditionInfo ->
            SuspensionAdditionInfo(
                disabilityInfo = reqAdditionInfo.disabilityInfo?.run {
                    // All display fields, here and in the blocks below, are left null; only the
                    // stored values are copied.
                    DisabilityInfo(
                        disability = disability,
                        disabilityDisplay = null,
                        disabilityCardIssuedDate = disabilityCardIssuedDate,
                        cardNoExpireFlag = cardNoExpireFlag,
                        disabilityCardExpiredDate = disabilityCardExpiredDate,
                        certificateIssuedDate = certificateIssuedDate,
                        medicalCertificateInfo = medicalCertificateInfo
                    )
                },
                deadlyInfectionInfo = reqAdditionInfo.deadlyInfectionInfo?.run {
                    DeadlyInfectionInfo(
                        infectionDisease = infectionDisease,
                        infectionDiseaseDisplay = null,
                        certificateIssuedDate = certificateIssuedDate,
                        medicalCertificateInfo = medicalCertificateInfo
                    )

                },
                chronicDisease = reqAdditionInfo.chronicDisease?.run {
                    ChronicDisease(
                        chronicDisease = chronicDisease,
                        chronicDiseaseDisplay = null,
                        certificateIssuedDate = certificateIssuedDate,
                        medicalCertificateInfo = medicalCertificateInfo
                    )
                },
                bankruptcyInfo = reqAdditionInfo.bankruptcyInfo?.run {
                    // Bankruptcy details are held in MedicalCertificateInfo, the same type
                    // SuspensionRequestSubmitAction fills for the BANKRUPTCY reason.
                    MedicalCertificateInfo(
                        bankruptcy = bankruptcy,
                        court = court,
                        caseNumber = caseNumber,
                        caseDate = caseDate
                    )
                },
                workInfo = (reqAdditionInfo.workInfo?.run {
                    WorkInfo(
                        occupation = occupation,
                        other = other,
                        position = position,
                        monthlyIncome = monthlyIncome,
                        company = company,
                        occupationDisplay = null
                    )
                })
            )


        }

        val suspensionInfo = SuspensionInfo(
            subReason = response.subReason,
            borrowerRequestStatus = response.borrowerRequestStatus,
            requestReason = response.requestReason,
            requestStatus = response.requestStatus,
            caseNumber = response.caseNumber,
            requestDate = response.requestDate,
            docSubmitDue = response.docSubmitDue,
            documentList = mapDocuments,
            checkAll = response.checkAll,
            reason = response.reason,
            loanDebtDetail = loanDebtDetail,
            suspensionAdditionInfo = loanAdditionInfo
        )
        // Example: a status code found in the master data shows its displayName, while an unknown
        // code is shown as requestStatus itself.
        suspensionInfo.currentRequestStatus =
            currentRequestStatus?.displayName ?: suspensionInfo.requestStatus
        return suspensionInfo

    }
}
