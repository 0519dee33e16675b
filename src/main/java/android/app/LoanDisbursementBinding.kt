package android.app

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import th.or.studentloan.app.R

/**
 * The disbursement request's step 1 (layout fragment_loan_disbursement_step1): the term's
 * education, the education fee, the allowance, the receiving account and its check, the total,
 * the sign type, the skip note and the next button.
 */
class LoanDisbursementBinding(
    val rootView: View,
    val loading: FrameLayout,
    val academic: DisbursementEducationBinding,
    val education: EducationBinding,
    val allowance: AllowanceRequestBinding,
    val account: AccountBinding,
    val accountInfo: AccountInfoBinding2,
    val total: TotalBinding,
    val sign: SignBinding,
    val lyInfo: LinearLayout,
    val buttonNext: Button
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): LoanDisbursementBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LoanDisbursementBinding(
                view,
                find(R.id.loading),
                DisbursementEducationBinding.bind(find(R.id.academic)),
                EducationBinding.bind(find(R.id.education)),
                AllowanceRequestBinding.bind(find(R.id.allowance)),
                AccountBinding.bind(find(R.id.account)),
                AccountInfoBinding2.bind(find(R.id.accountInfo)),
                TotalBinding.bind(find(R.id.total)),
                SignBinding.bind(find(R.id.sign)),
                find(R.id.lyInfo),
                find(R.id.buttonNext)
            )
        }
    }
}
