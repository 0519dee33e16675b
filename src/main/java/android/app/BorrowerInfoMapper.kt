/*
 * Builds a PostponeInfo from a PostponeInfoResponse by copying the request fields and rebuilding
 * its documents, family members, income and disaster data. Master data stored under
 * BORROWER_REQUEST_STATUS supplies a display label for the status, and LoanDetailMapper converts
 * userInfo using the same DAO.
 */
package android.app

internal class BorrowerInfoMapper(private val mapper: MasterDataHolder) : Transformer<Any, Any> {
    override fun map(input: Any): Any {
        // Any input other than a PostponeInfoResponse throws ClassCastException here.
        input as PostponeInfoResponse
        val values = mapper.masterDataDao.findById("BORROWER_REQUEST_STATUS")
        // A null document list stays null, and a missing group id or name becomes an empty string.
        val postponeRequestDocResponse: List<DocumentDetail>? = input.postponeRequestDoc?.map {
            DocumentDetail(
                groupId = it.groupID ?: "",
                groupName = it.groupName ?: "",
                docFormat = it.docFormat,
                docId = it.docID,
                docName = it.docName,
                docType = it.docType,
                refId = it.refID,
                size = it.size,
                topicId = it.topicID
            )
        }

        // A null additionalInfo skips run, so null reaches let and the result's additionInfo is
        // null.
        input.additionalInfo?.run {
            // A null family list becomes an empty list here, unlike the null document list.
            PostponeAdditionalInfo(
                lookAfterMember = this.familyMembers?.map {
                    FamilyMemberInfo(
                        familyRelationCode = it.familyRelationCode,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        cid = it.cid,
                        dob = it.dob,
                        cidDisplay = it.cidDisplay,
                        reason = it.reason,
                        subreason = it.subreason

                    )
                } ?: emptyList(),
                reason = this.reason,
                incomeInfo = this.incomeInfo?.run {
                    // source keeps the response reachable inside apply, where this is the new
                    // IncomeInfo.
                    val source = this
                    IncomeInfo().apply {
                        // A missing amount becomes 0.0 and a missing certificate date becomes an
                        // empty string.
                        income = source.income ?: 0.0
                        incomeCertificateDate = source.incomeCertificateDate ?: ""
                        paymentDueAmount = source.paymentDueAmount ?: 0.0
                        providentFund = source.providentFund ?: 0.0
                        retirementFund = source.retirementFund ?: 0.0
                        socialSecurityFund = source.socialSecurityFund ?: 0.0
                        withholdingTax = source.withholdingTax ?: 0.0
                    }
                },

                disasterInfo = this.disasterInfo?.run {
                    DisasterInfo(
                        disasterImpact = this.disasterImpact,
                        disasterType =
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
                additionInfo = additionalInfo,
                userInfo = LoanDetailMapper(mapper.masterDataDao).toLoanDetail(input.userInfo)
            ).apply {
                // note holds the display text of the first master data entry whose code equals
                // requestStatus. With no match or no master data, it falls back to the raw status.
                this.note = requestStatus?.display ?: this.requestStatus
            }
        }.let { return it }
    }


}
