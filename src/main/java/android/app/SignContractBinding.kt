/*
 * Gives the sign screens their root layout and the three channel cards, looked up by id in bind();
 * both layouts share this one class.
 */
package android.app

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import th.or.studentloan.app.R

/** The views of fragment_sign_contract and fragment_sign_disbursement: the channel cards (OTP, DGA, Paotang). */
class SignContractBinding(
    val root: ConstraintLayout,
    val btnChannelCitizenId: CardView,
    val btnDGA: CardView,
    val btnChannelPaotang: CardView
) : mn {
    /**
     * Returns the ConstraintLayout root.
     */
    override fun a(): View = root

    companion object {
        /**
         * A missing card id is not caught with a message here; the null fails the constructor's
         * non-null check, and a non-ConstraintLayout root fails the cast.
         */
        fun bind(view: View) = SignContractBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.btnChannelCitizenId),
            view.findViewById(R.id.btnDGA),
            view.findViewById(R.id.btnChannelPaotang)
        )
    }
}
