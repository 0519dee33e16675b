/*
 * Turns a CheckNewDisbursementResponse into a Disbursement, copying top-level fields as they are.
 * The nested disbursement status and its cancel process are rebuilt into domain types only when
 * each one is present.
 */
package android.app

class ContractResponseMapper(@JvmField val mapper: InfoListMapper) : Transformer<CheckNewDisbursementResponse, Disbursement> {
    override fun map(
        input: CheckNewDisbursementResponse,
    ): Disbursement {
        // Each nested ?.let keeps a null disbursementStatus or cancelProcess as null instead of
        // building an empty object. ID fields change only in name casing, for example loanAppID
        // becomes loanAppId, and their values pass through unchanged. allowanceDisbursementList is
        // handed on as the same list reference, without mapping.
        return Disbursement(
            available = input.available,
            remark = input.remark,
            overLimitFlag = input.overLimitFlag,
            disbursementStatus =
                input.disbursementStatus?.let { disbursement ->
                    DisbursementStatus(
                        loanAppId = disbursement.loanAppID,
                        disbursementId = disbursement.disbursementID,
                        disbursementNo = disbursement.disbursementNo,
                        disbursementStatusCode = disbursement.disbursementStatusCode,
                        contractId = disbursement.contractID,
                        requiredSignWithin = disbursement.requiredSignWithin,
                        disbursementCompleteDate = disbursement.disbursementCompleteDate,
                        cancelProcess =
                            disbursement.cancelProcess?.let { cancel ->
                                CancelProcessInfo(
                                    cancelProcessStatus = cancel.cancelProcessStatus,
                                    returnAmount = cancel.returnAmount,
                                    returnMoneyDate = cancel.returnMoneyDate,
                                    returnMoneyFlag = cancel.returnMoneyFlag,
                                    returnMoneyWithin = cancel.returnMoneyWithin,
                                    submitCancelDate = cancel.submitCancelDate,
                                    cancelDate = cancel.cancelDate,
                                )
                            },
                    )
                },
            allowanceDisbursementList = input.allowanceDisbursementList,
            currentAcademicYear = input.currentAcademicYear,
            currentSemester = input.currentSemester,
        )
    }
}
