/*
 * Turns a paged loan-application list response into a LoanAppPage, copying each entry into a
 * LoanAppItemInfo and its optional cancel process into a CancelProcessInfo. Page counts and the
 * empty flag are passed through unchanged rather than recomputed from the mapped list.
 */
package android.app

/**
 * Implements Transformer for nullable response and page types; the RequestMapper enters map only
 * as an outer scope receiver.
 */
class AcademyRecordMapper(private val mapper: RequestMapper) :
    Transformer<ListLoanAppResponse?, LoanAppPage?> {

    /**
     * Builds the page in one expression; the nested scope functions make bare names resolve to the
     * innermost receiver first: cancel process, then item, then response, then mapper.
     */
    override fun map(input: ListLoanAppResponse?): LoanAppPage? {
        // A null input throws NullPointerException here, so map never returns null even though its
        // return type allows it.
        val response = input!!

        // With mapper as receiver, any RequestMapper members or extensions become callable by bare
        // name inside this block.
        return with(mapper) {
            response.run {
                // A null content list becomes an empty list, so consumers of the page never see
                // null content; an empty list maps to an empty list.
                LoanAppPage(
                    content = content?.map {
                        // Each entry is copied field for field; only contractID and loanAppID
                        // change spelling, to contractId and loanAppId.
                        it.run {
                            // Date fields such as submitDate and cancelDate are copied as they
                            // come, with no parsing or formatting.
                            LoanAppItemInfo(
                                academicYear = academicYear,
                                appNo = appNo,
                                appStatusCode = appStatusCode,
                                appStatusName = appStatusName,
                                contractId = contractID,
                                contractStatusCode = contractStatusCode,
                                curriculumCode = curriculumCode,
                                curriculumName = curriculumName,
                                eduSubLevelCode = eduSubLevelCode,
                                eduSubLevelName = eduSubLevelName,
                                facultyCode = facultyCode,
                                facultyName = facultyName,
                                instituteCode = instituteCode,
                                instituteName = instituteName,
                                loanAppId = loanAppID,
                                productTypeCode = productTypeCode,
                                productTypeName = productTypeName,
                                programCode = programCode,
                                programName = programName,
                                subjectFieldHigherEduCode = subjectFieldHigherEduCode,
                                subjectFieldHigherEduName = subjectFieldHigherEduName,
                                subjectFieldVocationCode = subjectFieldVocationCode,
                                subjectFieldVocationName = subjectFieldVocationName,
                                subjectGroupCode = subjectGroupCode,
                                subjectGroupName = subjectGroupName,
                                subjectJobCode = subjectJobCode,
                                subjectJobName = subjectJobName,
                                subjectTypeCode = subjectTypeCode,
                                subjectTypeName = subjectTypeName,
                                studentNo = studentNo,
                                submitDate = submitDate,
                                rejectDate = rejectDate,
                                cancelDate = cancelDate,
                                approveDate = approveDate,
                                cancelProcess = cancelProcess?.run {
                                    // A null cancelProcess stays null. Inside this run, cancelDate
                                    // resolves against the cancel-process receiver first and falls
                                    // back to the item's. It is stored as the cancel process's cancelDate,
                                    // separate from the item-level cancelDate.
                                    CancelProcessInfo(
                                        cancelProcessStatus = cancelProcessStatus,
                                        returnAmount = returnAmount,
                                        returnMoneyDate = returnMoneyDate,
                                        returnMoneyFlag = returnMoneyFlag,
                                        returnMoneyWithin = returnMoneyWithin,
                                        submitCancelDate = submitCancelDate,
                                        cancelDate = cancelDate
                                    )
                                },
                            )
                        }
                    } ?: emptyList(),
                    empty = empty,
                    numberOfElements = numberOfElements,
                    totalSize = totalSize,
                    totalPages = totalPages,
                )
            }

        }
    }
}
