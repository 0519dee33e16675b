/*
 * Builds a SuspensionInfo from one suspension request. Scalar fields are copied as they are.
 * Documents and additional-info blocks are rebuilt into the detail's types, and the borrower goes
 * through LoanDetailMapper. The status label is then looked up in the same item store.
 */
package android.app

/**
 * Maps a suspension request from the server (SuspendRequestResponse) to the detail screen's
 * SuspensionInfo: its documents as DocumentDetail, the borrower through LoanDetailMapper, each block
 * of the reason's additional info, and the status's BORROWER_REQUEST_STATUS display (else the raw
 * status), as the first commit's SuspensionInfoMapper does.
 */
class SuspendRequestMapper(private val masterDataDao: ItemStore) {

    fun toDomain(response: SuspendRequestResponse): SuspensionInfo = SuspensionInfo(
        requestDate = response.requestDate,
        requestNo = response.requestNo,
        requestReason = response.requestReason,
        requestStatus = response.requestStatus,
        docSubmitDue = response.docSubmitDue,
        effectiveEnd = response.effectiveEnd,
        effectiveStart = response.effectiveStart,
        suspendRequestDoc = response.suspendRequestDoc?.map {
            // Absent group id and name become empty strings; a null document list stays null.
            DocumentDetail(it.docFormat, it.docID, it.docName, it.docType, it.refID, it.size, it.topicID,
                it.groupID ?: "", it.groupName ?: "")
        },
        suspendEnd = response.suspendEnd,
        rejectReason = response.rejectReason,
        userInfo = LoanDetailMapper(masterDataDao).toLoanDetail(response.userInfo),
        additionInfo = toAdditionInfo(response.additionInfo)
    ).apply {
        // Set after construction. If the BORROWER_REQUEST_STATUS group is missing, or no entry
        // matches the status code, the raw code is shown.
        currentRequestStatus = masterDataDao.findById("BORROWER_REQUEST_STATUS")
            ?.data?.find { it.code == requestStatus }?.display ?: requestStatus
    }

    /**
     * A null additional info, or a null block within it, leaves that field null.
     */
    private fun toAdditionInfo(info: SuspensionAdditionalInfoResponse?) = SuspensionAdditionInfo(
        disabilityInfo = info?.disabilityInfo?.run {
            // The second argument is null here, as it is in the infection and chronic-disease
            // blocks.
            DisabilityInfo(disability, null, disabilityCardIssuedDate, cardNoExpireFlag,
                disabilityCardExpiredDate, certificateIssuedDate, medicalCertificateInfo)
        },
        deadlyInfectionInfo = info?.deadlyInfectionInfo?.run {
            DeadlyInfectionInfo(infectionDisease, null, certificateIssuedDate, medicalCertificateInfo)
        },
        chronicDisease = info?.chronicDisease?.run {
            ChronicDisease(chronicDisease, null, certificateIssuedDate, medicalCertificateInfo)
        },
        bankruptcyInfo = info?.bankruptcyInfo?.run { MedicalCertificateInfo(announcement, court, caseNumber, caseDate) },
        workInfo = info?.workInfo?.run { WorkInfo(occupation, other, position, monthlyIncome, company) }
    )
}
