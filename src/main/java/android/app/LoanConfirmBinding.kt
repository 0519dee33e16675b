package android.app

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import th.or.studentloan.app.R

/**
 * The disbursement request's confirm step (layout fragment_loan_disbursement_step2): the term's
 * education, the fee, the allowance, the total, the sign type, the receiving account, the campaign
 * consent and the confirm button.
 */
class LoanConfirmBinding(
    val rootView: View,
    val loading: FrameLayout,
    val academic: DisbursementEducationBinding,
    val education: EducationFeeBinding,
    val allowance: ConfirmAllowanceBinding,
    val total: TotalAmountBinding,
    val sign: SignTypeBinding,
    val accountInfo: ConfirmAccountInfoBinding,
    val humanCapConfirm: HumanCapConfirmBinding,
    val btnNext: Button
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): LoanConfirmBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LoanConfirmBinding(
                view,
                find(R.id.loading),
                DisbursementEducationBinding.bind(find(R.id.academic)),
                EducationFeeBinding.bind(find(R.id.card)),
                ConfirmAllowanceBinding.bind(find(R.id.allowance)),
                TotalAmountBinding.bind(find(R.id.total)),
                SignTypeBinding.bind(find(R.id.sign)),
                ConfirmAccountInfoBinding.bind(find(R.id.accountInfo)),
                HumanCapConfirmBinding.bind(find(R.id.humanCapConfirm)),
                find(R.id.btnNext)
            )
        }
    }
}
