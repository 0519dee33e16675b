package android.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The contract account step's views (layout fragment_loan_contract_account): the receiving
 * account, the documents a hand-named account needs, the sign type and contract type options,
 * the payment frequency (refund), the loading view and Next.
 */
class BindingHolder2(
    val root: View,
    val account: BankAccountFormBinding,
    val document: DocumentSection,
    val layoutDocumentForm: DocumentFormSection,
    val sign: SignSection,
    val contractOption: ContractOptionSection,
    val refund: RefundSection,
    val loading: View,
    val buttonNext: Button
) {
    /** The documents section: its title and its note. */
    class DocumentSection(val root: View, val captionText: TextView, val tvSubCaption: TextView) {
        fun toVisible() { root.visibility = View.VISIBLE }
        fun toGone() { root.visibility = View.GONE }
    }

    /** The documents' topics, a row each (DocumentFormAdapter2). */
    class DocumentFormSection(val rvDocumentForm: RecyclerView)

    /** The sign-type heading's tooltip. */
    class SignSection(val tooltip: View)

    /** The sign types and contract types offered. */
    class ContractOptionSection(val rvSignType: RecyclerView, val rvContractType: RecyclerView)

    /** The payment frequency: its note with a link, and the options' radio group (in divider12). */
    class RefundSection(val root: View, val tvRefundInfo: TextView, val divider12: View) {
        fun toVisible() { root.visibility = View.VISIBLE }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): BindingHolder2 = BindingHolder2(
            view,
            BankAccountFormBinding.bind(view),
            DocumentSection(view.findViewById(R.id.layoutDocument), view.findViewById(R.id.captionText), view.findViewById(R.id.tvSubCaption)),
            DocumentFormSection(view.findViewById(R.id.rvDocumentForm)),
            SignSection(view.findViewById(R.id.tooltip)),
            ContractOptionSection(view.findViewById(R.id.rvSignType), view.findViewById(R.id.rvContractType)),
            RefundSection(view.findViewById(R.id.layoutRefund), view.findViewById(R.id.tvRefundInfo), view.findViewById(R.id.divider12)),
            view.findViewById(R.id.loading),
            view.findViewById(R.id.buttonNext)
        )
    }
}
