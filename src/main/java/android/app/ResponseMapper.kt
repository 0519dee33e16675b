/*
 * Converts disbursement history responses into DisbursementHistoryItem values one for one, keeping
 * list order, so an empty list maps to an empty list.
 */
package android.app

class ResponseMapper(
    private val mapper: InfoListMapper
) : Mapper<List<DisbursementItemResponse>, List<DisbursementHistoryItem>> {

    override fun map(source: List<DisbursementItemResponse>): List<DisbursementHistoryItem> {
        // Fields are passed by position, so this order must match the DisbursementHistoryItem
        // constructor, and swapping two fields of the same type would still compile. A null detail
        // stays null, otherwise it is copied into a DisbursementDetail, and a null currentFlag
        // becomes false.
        return source.map { item ->
            DisbursementHistoryItem(
                item.academicYear,
                item.semester,
                item.loanType,
                item.requestDate,
                item.status,
                item.educationLevel,
                item.institutionName,
                item.accountNo,
                item.disbursementDate,
                item.referenceNo,
                item.faculty,
                item.transferDate,
                item.major,
                item.allowanceAmount,
                item.educationFeeAmount,
                item.totalAmount,
                item.detail?.let { detail ->
                    DisbursementDetail(
                        detail.bankCode,
                        detail.amount,
                        detail.bankName,
                        detail.transferred,
                        detail.transferDate,
                        detail.status,
                        detail.accountNo
                    )
                },
                item.currentFlag ?: false
            )
        }
    }
}
