/*
 * Converts a paged disbursement search response into a history response, copying each item field
 * for field and carrying the paging counts over unchanged. Items arrive as
 * SearchDisbursementItemResponse, leave as DisbursementContent, and any nested cancellation block
 * is rebuilt as CancelProcessInfo.
 */
package android.app

class SearchDisbursementMapper(private val mapper: InfoListMapper) : Transformer<SearchDisbursementListResponse, DisbursementHistoryResponse> {

    /**
     * Builds a new response and leaves t as it is; a null content list becomes an empty list, so
     * the result never holds null content. The empty flag comes from t.isEmpty and is not
     * recomputed from the mapped list.
     */
    override fun apply(t: SearchDisbursementListResponse): DisbursementHistoryResponse {
        return DisbursementHistoryResponse(
                content = t.content?.map {
                    // A null cancelProcess stays null; otherwise all seven cancellation fields are
                    // copied into a fresh CancelProcessInfo.
                    DisbursementContent(
                            academicYear = it.academicYear,
                            semester = it.semester,
                            eduSubLevelCode = it.eduSubLevelCode,
                            classYearCode = it.classYearCode,
                            disbursementId = it.disbursementID,
                            disbursementNo = (it.disbursementNo),
                            disburseStatusCode = (it.disburseStatusCode),
                            contractId = it.contractID,
                            contractNo = it.contractNo,
                            requiredSignWithin = (it.requiredSignWithin),
                            signedCompleteDate = (it.signedCompleteDate),
                            cid = it.cid,
                            titleName = it.titleName,
                            firstNameTh = it.firstNameTh,
                            lastNameTh = it.lastNameTh,
                            fullNameTh = it.fullNameTh,
                            cancelProcess = it.cancelProcess?.let { cp ->
                                CancelProcessInfo(
                                        cancelProcessStatus = cp.cancelProcessStatus,
                                        returnAmount = cp.returnAmount,
                                        returnMoneyDate = cp.returnMoneyDate,
                                        returnMoneyFlag = cp.returnMoneyFlag,
                                        returnMoneyWithin = cp.returnMoneyWithin,
                                        submitCancelDate = cp.submitCancelDate,
                                        cancelDate = cp.cancelDate
                                )
                            },
                            disburseCompleteDate = (it.disburseCompleteDate),
                            cancelCompleteDate = (it.cancelCompleteDate),
                            updateDate = (it.updateDate)
                    )
                } ?: emptyList(),
                empty = t.isEmpty,
                numberOfElements = t.numberOfElements,
                totalSize = t.totalSize,
                totalPages = t.totalPages
        )
    }
}
