/*
 * Picks the next loan-disbursement screen each time a Unit event arrives. The choice depends on
 * the applicant's over-limit flag and on the step string held in a shared Ref.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment

import kotlin.jvm.internal.Ref

import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class DisbursementNavConsumer<T>(
        private val state: ApplicantInfo,
        private val stepRef: Ref.ObjectRef<String>,
        private val fragment: LoanDisbursementDetailFragment
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        // A null flag is treated like false and takes the normal route.
        if (state.overLimitFlag == true) {
            // The Ref is read when the event arrives, so any step change made after construction
            // is used.
            when (stepRef.element) {
                "DSB_BORW_EDIT" -> fragment.navigateTo(R.id.nextToLoanDisbursementOverEdit)
                else -> fragment.navigateTo(R.id.actionToLoanDisbursementOver)
            }
        } else {
            fragment.navigateTo(R.id.actionToLoanDisbursement)
        }
    }
}
