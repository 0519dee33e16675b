package android.app

import android.view.View
import th.or.studentloan.app.R

/** The views of fragment_loan_disbursement_landing: loading, the closed section and the request's status card. */
class LoanDisbursementLandingBinding(
    val rootView: View,
    val loading: bo2,
    val inactive: DisbursementInactiveBinding,
    val progress: ProcessViewHolder
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the sections of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): LoanDisbursementLandingBinding {
            fun find(id: Int): View = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LoanDisbursementLandingBinding(
                view,
                bo2.bind(find(R.id.loading)),
                DisbursementInactiveBinding.bind(find(R.id.inactive)),
                to2.b(find(R.id.progress))
            )
        }
    }
}
