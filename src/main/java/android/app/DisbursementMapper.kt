package android.app

/**
 * The disbursement answers in the app's terms: the contract's list (listDisbursement) and the
 * cancel's answer (cancelDisbursement).
 */
class DisbursementMapper {
    fun toDisbursementItemDomain(response: List<DisbursementItemResponse>): List<DisbursementSummary> =
        response.map {
            DisbursementSummary(
                disbursementId = it.disbursementId,
                title = it.disbursementNo,
                principal = it.disburseAmount,
                interest = it.allowanceAmount,
                educationLevelCode = it.educationSubLevelCode,
                semesterCode = it.classYearCode,
                year = "${it.semester}/${it.academicYear}",
                buddhistYear = it.academicYear,
                status = it.disbursementStatusCode.orEmpty(),
                cancelProcess = it.cancelProcess,
                overLimit = it.overLimitFlag ?: false,
                submitDate = it.submitDate,
                signedDate = it.borrowerSignedDate,
                processDate = it.signExpiryDate,
                disbursementDate = it.disbursementCompleteDate,
            )
        }

    /** An empty answer throws, as the use case has nothing to hand on. */
    fun toCancelDisbursement(response: CancelDisbursementResponse?): CancelDisbursement =
        CancelDisbursement(
            cancelDate = response!!.cancelDate,
            disbursementId = response.disbursementID,
            disbursementStatusCode = response.disbursementStatusCode,
        )
}
