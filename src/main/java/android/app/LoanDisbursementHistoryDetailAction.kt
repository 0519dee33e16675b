/*
 * Invoking this with a disbursement history item opens the detail screen and passes the item under
 * the key "disbursementInfo".
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment
import androidx.core.os.bundleOf
import th.or.studentloan.app.R

/**
 * เปิดหน้ารายละเอียดการเบิกจ่ายของรายการที่เลือก
 */
class LoanDisbursementHistoryDetailAction(
    private val fragment: LoanDisbursementHistoryFragment
) : (DisbursementHistoryItem) -> Unit {
    override fun invoke(item: DisbursementHistoryItem) {
        with(fragment) {
            // bundleOf throws unless the item's type can be stored in a Bundle, such as Parcelable
            // or Serializable.
            navigateTo(
                R.id.nextToLoanDisbursementDetail,
                bundleOf(
                    "disbursementInfo" to item
                )
            )
        }
    }
}
