/*
 * Converts a loan application detail response into the LoanAppInfo model, field by field, in one
 * pass. The map method walks the response tree: the borrower with spouse, addresses and
 * prohibition answers, then parent info with father, mother and legal representative, then
 * academic info, documents, document corrections and approval. A nested block that is absent in
 * the response stays null in the result, with two exceptions: the document list becomes empty, and
 * the fieldCorrection counters fall back to 0. Repeated sub-structures are handed to a
 * RequestMapper created inside map, and nothing is kept between calls.
 */
package android.app

/**
 * A single shared instance implementing Mapper<LoanAppDetailResponse, LoanAppInfo>; it holds no
 * fields, so concurrent calls do not share state here.
 */
object StudentDetailMapper : Mapper<LoanAppDetailResponse, LoanAppInfo> {

    /**
     * The whole result is built as one constructor expression that reads only the given response.
     * Each nullable sub-object is converted through ?.let or ?.map, so conversion of a child runs
     * only when that child exists. For example, a response with borrowerInfo but no spouseInfo
     * yields a BorrowerInfo whose spouseInfo is null.
     */
    override fun map(response: LoanAppDetailResponse): LoanAppInfo {
        // One RequestMapper is created per call and reused for every nested block. toAddressInfo
        // handles each contactInfo, toCustomer each occupationInfo, toContactInfo the register,
        // residence and working addresses, and toAccount the father and mother blocks.
        val parent = RequestMapper()
        // Defaults applied while copying: fieldCorrection becomes 0 when missing for the borrower,
        // spouse and legal representative. A null document list becomes an empty list, and a null
        // docType or topicId becomes blank text. Each DocumentDetail gets docId twice, as docId
        // and as refId, and its format and name become docFormat and docName. For example, one
        // document with docId "D1" and no docType maps to docId "D1", refId "D1" and docType
        // blank. A correction item's topicID is copied into topicId, and the remaining top-level
        // flags and slf values are copied unchanged.
        return LoanAppInfo(
            loanAppId = response.loanAppId,
            loanAppNo = response.loanAppNo,
            appStatusCode = response.appStatusCode,
            appStatusName = response.appStatusName,
            submitDate = response.submitDate,
            instituteVerifiedFlag = response.instituteVerifiedFlag,
            borrowerInfo = response.borrowerInfo?.let { b ->
                BorrowerInfo(
                    titleCodeTh = b.titleCodeTh,
                    titleName = b.titleName,
                    firstNameTh = b.firstNameTh,
                    lastNameTh = b.lastNameTh,
                    birthDate = b.birthDate,
                    unknownDobFlag = b.unknownDobFlag,
                    cid = b.cid,
                    cidDisplay = b.cidDisplay,
                    age = b.age,
                    contactInfo = parent.toAddressInfo(b.contactInfo),
                    occupationInfo = parent.toCustomer(b.occupationInfo),
                    noOfSibling = b.noOfSibling,
                    borrowerMaritalStatusCode = b.borrowerMaritalStatusCode,
                    borrowerMaritalStatusName = b.borrowerMaritalStatusName,
                    spouseInfo = b.spouseInfo?.let { s ->
                        SpouseInfo2(
                            cid = s.cid,
                            cidDisplay = s.cidDisplay,
                            titleCodeTh = s.titleCodeTh,
                            firstNameTh = s.firstNameTh,
                            lastNameTh = s.lastNameTh,
                            contactInfo = parent.toAddressInfo(s.contactInfo),
                            occupationInfo = parent.toCustomer(s.occupationInfo),
                            fieldCorrection = s.fieldCorrection ?: 0
                        )
                    },
                    addresses = b.addresses?.let { a ->
                        Addresses(
                            registerAddr = parent.toContactInfo(a.registerAddr),
                            residenceAddr = parent.toContactInfo(a.residenceAddr),
                            workingAddr = parent.toContactInfo(a.workingAddr),
                            residenceAsHouseRegister = a.residenceAsHouseRegister,
                            workingAsHouseRegister = a.workingAsHouseRegister,
                            workingAsResidence = a.workingAsResidence,
                            deliveryAs = a.deliveryAs
                        )
                    },
                    fieldCorrection = b.fieldCorrection ?: 0,
                    prohibition = b.prohibition?.let {
                        // Answers are mapped one for one in the response's order. questionOrder is
                        // copied but not used to sort, and a missing questionAnswer list stays
                        // null rather than empty.
                        Prohibition(
                            categoryCode = it.categoryCode,
                            questionAnswer = it.questionAnswer?.map { q ->
                                QuestionAnswer(
                                    questionCode = q.questionCode,
                                    selfAnswer = q.selfAnswer,
                                    reviewerAnswer = q.reviewerAnswer,
                                    reviewerRemark = q.reviewerRemark,
                                    questionOrder = q.questionOrder
                                )
                            }
                        )
                    }
                )
            },
            parentInfo = response.parentInfo?.let { p ->
                ParentInfo(
                    parentMaritalStatusCode = p.parentMaritalStatusCode,
                    parentMaritalStatusName = p.parentMaritalStatusName,
                    representative = p.representative,
                    fatherInfo = parent.toAccount(p.fatherInfo),
                    motherInfo = parent.toAccount(p.motherInfo),
                    legalRepresentativeInfo = p.legalRepresentativeInfo?.let { l ->
                        LegalRepresentativeInfo2(
                            relationship = l.relationship,
                            relationshipCode = l.relationshipCode,
                            relationshipName = l.relationshipName,
                            cid = l.cid,
                            cidDisplay = l.cidDisplay,
                            titleCodeTh = l.titleCodeTh,
                            firstNameTh = l.firstNameTh,
                            lastNameTh = l.lastNameTh,
                            contactInfo = parent.toAddressInfo(l.contactInfo),
                            occupationInfo = parent.toCustomer(l.occupationInfo),
                            educationLevelParentCode = l.educationLevelParentCode,
                            registerAddr = parent.toContactInfo(l.registerAddr),
                            fieldCorrection = l.fieldCorrection ?: 0,
                            noneCitizenPersonTypeCode = l.noneCitizenPersonTypeCode,
                            noneCitizenPersonTypeName = l.noneCitizenPersonTypeName,
                            parentCardTypeCode = l.parentCardTypeCode,
                            parentCardTypeName = l.parentCardTypeName,
                            parentNationalityCode = l.parentNationalityCode,
                            parentNationalityName = l.parentNationalityName
                        )
                    }
                )
            },
            academicInfo = response.academicInfo?.let { a ->
                AcademicInfo2(
                    educationSubLevelCode = a.educationSubLevelCode,
                    academicYear = a.academicYear,
                    semester = a.semester,
                    instituteCode = a.instituteCode,
                    instituteName = a.instituteName,
                    periodTime = a.periodTime,
                    gpa = a.gpa,
                    subjectGroupCode = a.subjectGroupCode,
                    facultyCode = a.facultyCode,
                    facultyName = a.facultyName,
                    subjectFieldHigherEduCode = a.subjectFieldHigherEduCode,
                    subjectFieldHigherEduName = a.subjectFieldHigherEduName,
                    curriculumCode = a.curriculumCode,
                    curriculumName = a.curriculumName,
                    subjectTypeCode = a.subjectTypeCode,
                    subjectTypeName = a.subjectTypeName,
                    subjectFieldVocationCode = a.subjectFieldVocationCode,
                    subjectFieldVocationName = a.subjectFieldVocationName,
                    subjectJobCode = a.subjectJobCode,
                    subjectJobName = a.subjectJobName,
                    programCode = a.programCode,
                    programName = a.programName,
                    classYearCode = a.classYearCode,
                    productTypeCode = a.productTypeCode,
                    studentNo = a.studentNo,
                    provinceCode = a.provinceCode
                )
            },
            document = response.document?.map { doc ->
                DocumentDetail(
                    docFormat = doc.format,
                    docId = doc.docId,
                    docName = doc.name,
                    docType = doc.docType.orEmpty(),
                    refId = doc.docId,
                    size = doc.size,
                    topicId = doc.topicId.orEmpty()
                )
            }.orEmpty(),
            documentCorrection = response.documentCorrection?.let { d ->
                DocumentCorrection(
                    items = d.item?.map { i ->
                        ItemDocumentCorrection(
                            docType = i.docType,
                            topicId = i.topicID,
                            verifyFailReason = i.verifyFailReason,
                            verifyFailReasonCode = i.verifyFailReasonCode,
                            verifyResultFlag = i.verifyResultFlag
                        )
                    },
                    remarkByInstitue = d.remarkByInstitue
                )
            },
            approval = response.approval?.let {
                // The whole Approval is null when the response has none, so approvalDate,
                // rejectReason and rejectReasonCode can only be read after a null check.
                Approval(
                    approvalDate = it.approvalDate,
                    rejectReason = it.rejectReason,
                    rejectReasonCode = it.rejectReasonCode
                )
            },
            cancelableFlag = response.cancelableFlag,
            cancelProcessStatus = response.cancelProcessStatus,
            slfType = response.slfType,
            slfTypeValue = response.slfTypeValue
        )
    }
}
