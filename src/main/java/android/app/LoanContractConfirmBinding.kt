package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/**
 * The loan contract's confirm step (layout fragment_loan_contract_confirm): the contract's
 * sections as the contract detail shows them, the legal confirmation box and Next.
 */
class LoanContractConfirmBinding(
    val rootView: View,
    val account: dq2,
    val sign: lq2,
    val refund: jq2,
    val documentList: cq2,
    val guarantor: gq2,
    val guarantorDocuments: fq2,
    val confirm: Confirm,
    val buttonNext: AppCompatButton,
    val loading: bo2
) : mn {
    override fun a(): View = rootView

    /** The disclaimer and the legal confirmation box. */
    class Confirm(val layoutCheckBoxLegal: View, val checkBox: ImageView, val tvDisclaimerDetail: TextView)

    companion object {
        /** Binds the views of [root] by id; a missing one throws, naming its id. */
        fun bind(root: View): LoanContractConfirmBinding {
            fun <T : View> View.child(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            val confirm = root.child<View>(R.id.confirm)
            return LoanContractConfirmBinding(
                root,
                dq2.bind(root.child(R.id.account)),
                lq2.bind(root.child(R.id.sign)),
                jq2.b(root.child(R.id.refund)),
                cq2.b(root.child(R.id.account_document)),
                gq2.bind(root.child(R.id.guarantor)),
                fq2.b(root.child(R.id.guarantor_document)),
                Confirm(confirm.child(R.id.layoutCheckBoxLegal), confirm.child(R.id.checkBox), confirm.child(R.id.tvDisclaimerDetail)),
                root.child(R.id.buttonNext),
                bo2.b(root.child(R.id.loading))
            )
        }
    }
}
