package android.app

internal class BorrowerInfoMapper(private val mapper: MasterDataHolder3) : Transformer {
    override fun transform(input: Any): Any {
        // Throws ClassCastException for any other input type; the cast also smart-casts input for
        // the rest of the method.
        input as PostponeInfoResponse
        // Status lookup list; when it or a matching entry is missing, the note falls back to the
        // raw status code.
        val values = mapper.dao.getMasterData("BORROWER_REQUEST_STATUS")
        val postponeRequestDocResponse: List<DocumentItem?>? = input.postponeRequestDoc?.map {
            DocumentItem(
                groupId = it.groupId ?: "",
                groupName = it.groupName ?: "",
                docFormat = it.docFormat,
                docId = it.docId,
                docName = it.docName,
                docType = it.docType,
                refId = it.refId,
                size = it.size,
                topicId = it.topicId
            )
        }

        // A null additionalInfo gives a null PostponeAdditionalInfo; missing family members become
        // an empty list, while missing income or disaster info stays null.
        input.additionalInfo?.run {
            PostponeAdditionalInfo(
                lookAfterMembers = this.familyMembers?.map {
                    FamilyMemberInfo(
                        familyRelationCode = it.familyRelationCode,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        citizenId = it.citizenId,
                        dateOfBirth = it.dateOfBirth,
                        displayCid = it.displayCid,
                        reason = it.reason,
                        subreason = it.subreason

                    )
                } ?: emptyList(),
                reason = this.reason,
                incomeInfo = this.incomeInfo?.run {
                    // Missing amounts default to 0.0 and a missing certificate date to an empty
                    // string.
                    IncomeInfo(
                        income = this.income ?: 0.0,
                        incomeCertificateDate = this.incomeCertificateDate ?: "",
                        paymentDueAmount = this.paymentDueAmount ?: 0.0,
                        providentFund = this.providentFund ?: 0.0,
                        retirementFund = this.retirementFund ?: 0.0,
                        socialSecurityFund = this.socialSecurityFund ?: 0.0,
                        withholdingTax = this.withholdingTax ?: 0.0
                    )
                },

                disasterInfo = this.disasterInfo?.run {
                    DisasterInfo(
                        impact = this.disasterImpact,
                        type =
                        this.disasterType
                    )
                }
            )
        }.let { additionalInfo ->
            val requestStatus = values?.data?.find { masterData -> masterData.code == input.requestStatus }
            PostponeInfo(
                requestReason = input.requestReason,
                requestNo = input.requestNo,
                requestDate = input.requestDate,
                requestStatus = input.requestStatus,
                docSubmitDue = input.docSubmitDue,
                effectiveStart = input.effectiveStart,
                effectiveEnd = input.effectiveEnd,
                postponeRequestDoc = postponeRequestDocResponse,
                rejectReason = input.rejectReason,
                additionalInfo = additionalInfo,
                userInfo = LoanDetailMapper(mapper.dao).toLoanDetail(input.userInfo)
            ).apply {
                // Shows the master data display text for the status code, or the code itself when
                // nothing matches.
                this.note = requestStatus?.display ?: this.requestStatus
            }
        }.let { return it }
    }


}
