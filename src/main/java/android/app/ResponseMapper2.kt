/*
 * Builds a DisbursementInfo from a DisbursementInfoResponse in one pass, copying most scalar
 * fields unchanged and rebuilding each nested response object as its model counterpart. The
 * injected InfoListMapper turns both the top-level document list and the request's own documents
 * into info lists. Null handling differs from field to field, so the notes below say which nulls
 * survive and which get defaults.
 */
package android.app

class ResponseMapper2(
    val mapper: InfoListMapper
) : Mapper<DisbursementInfoResponse, DisbursementInfo> {
    /**
     * Three flags are defaulted: a null overLimitFlag, overLimitFlagDisplay or cancelableFlag
     * becomes false, so a response with a null cancelableFlag yields false; allowanceFlag,
     * campaignFlag and discountEducationFeeFlag pass through as given.
     */
    override fun apply(response: DisbursementInfoResponse): DisbursementInfo {
        return DisbursementInfo(
            disbursementId = response.disbursementID,
            disbursementNo = response.disbursementNo,
            disbursementStatusCode = response.disbursementStatusCode,
            disburseAmount = response.disburseAmount,
            overLimitFlag = response.overLimitFlag ?: false,
            overLimitFlagDisplay = response.overLimitFlagDisplay ?: false,
            educationFee = response.educationFee.let {
                // educationFee is read with plain let rather than ?.let, so an EducationFee is
                // always built from its amount, approved amount and balance; allowance below uses
                // ?.let and stays null when absent, while its null items list becomes an empty
                // list.
                EducationFee(it.amount, it.approvedAmount, it.balanceAmount)
            },
            allowanceFlag = response.allowanceFlag,
            allowance = response.allowance?.let { allowance ->
                Allowance(
                    allowance.description,
                    allowance.items?.map { AllowanceItem(it.code, it.name, it.amount) } ?: emptyList(),
                    allowance.amount,
                    allowance.totalAmount
                )
            },
            signType = response.signType,
            educationSubLevelCode = response.educationSubLevelCode,
            academicYear = response.academicYear,
            classYearCode = response.classYearCode,
            curriculumCode = response.curriculumCode,
            curriculumName = response.curriculumName,
            facultyCode = response.facultyCode,
            facultyName = response.facultyName,
            instituteCode = response.instituteCode,
            instituteName = response.instituteName,
            programCode = response.programCode,
            programName = response.programName,
            semester = response.semester,
            subjectFieldHigherEduCode = response.subjectFieldHigherEduCode,
            subjectFieldHigherEduName = response.subjectFieldHigherEduName,
            subjectFieldVocationCode = response.subjectFieldVocationCode,
            subjectFieldVocationName = response.subjectFieldVocationName,
            subjectGroupCode = response.subjectGroupCode,
            subjectGroupName = response.subjectGroupName,
            subjectJobCode = response.subjectJobCode,
            subjectJobName = response.subjectJobName,
            subjectTypeCode = response.subjectTypeCode,
            subjectTypeName = response.subjectTypeName,
            documents = mapper.toInfoList(response.document),
            cancelHistory = response.cancelHistory?.map {
                // cancelHistory keeps null as null; a non-null list is mapped entry by entry,
                // keeping order and length, into CancelHistory with its reason, action, contract
                // status codes before and after, processor and date.
                CancelHistory(
                    actionReason = it.actionReason,
                    cancelAction = it.cancelAction,
                    postContractStatusCode = it.postContractStatusCode,
                    preContractStatusCode = it.preContractStatusCode,
                    processBy = it.processBy,
                    processDate = it.processDate
                )
            },
            cancelableFlag = response.cancelableFlag ?: false,
            requestDisbursementInfo = response.requestDisbursementInfo?.let { info ->
                RequestDisbursementInfo(
                    info.requestNo,
                    info.installmentNo,
                    info.amount,
                    info.statusCode,
                    info.statusName,
                    info.typeCode,
                    info.createDate,
                    info.updateDate,
                    info.remark,
                    info.signDate,
                    mapper.toInfoList(info.documents),
                    info.consent?.let { consent ->
                        ConsentInfo(
                            consent.title,
                            consent.accepted,
                            consent.content,
                            consent.items?.map {
                                // Unlike allowance items, a null consent items list stays null
                                // rather than becoming empty; the consent, and the request info
                                // around it, are likewise null when absent.
                                ConsentItem(it.code, it.title, it.content, it.value, it.checked)
                            }
                        )
                    }
                )
            },
            receivingAccountInfo = response.receivingAccountInfo?.let {
                // Receiving account info is null when absent; otherwise its seven account and bank
                // fields, the verified value included, are copied unchanged.
                ReceivingAccountInfo(
                    it.accountNo,
                    it.bankCode,
                    it.bankName,
                    it.accountName,
                    it.accountType,
                    it.branchName,
                    it.verified
                )
            },
            discountEducationFeeFlag = response.discountEducationFeeFlag,
            allowanceAmount = response.allowanceAmount,
            withdrawMoneyInfo = response.withdrawMoneyInfo.let {
                // Like educationFee, withdrawMoneyInfo uses plain let, so a WithdrawMoneyInfo with
                // amount, remaining amount and total amount is always produced.
                WithdrawMoneyInfo(it.amount, it.remainAmount, it.totalAmount)
            },
            campaignFlag = response.campaignFlag,
            campaignCode = response.campaignCode,
            campaignName = response.campaignName
        )
    }
}
