package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/**
 * The views of fragment_loan_sign_contract_step1: the legal-information block, the confirm
 * check box, the document button and Continue.
 */
class LoanSignContractStep1Binding(
    val root: View,
    val btnContinue: AppCompatButton,
    val btnDetail: AppCompatButton,
    val confirm: Confirm,
    val layoutLegal: View,
    val legal: Legal,
    val loading: LoadingBinding
) : mn {
    override fun a(): View = root

    /** The legal-information block: its text with the edit-profile link. */
    class Legal(val root: View, val tvInfo: TextView) : mn {
        override fun a(): View = root
    }

    /** The confirm block: title, detail and the check box the user ticks. */
    class Confirm(
        val root: View,
        val checkBox: ImageView,
        val layoutCheckBoxLegal: View,
        val tvDisclaimerDetail: TextView,
        val tvDisclaimerTitle: TextView
    ) : mn {
        override fun a(): View = root
    }

    companion object {
        fun bind(view: View): LoanSignContractStep1Binding {
            val legal = view.findViewById<View>(R.id.legal)
            val confirm = view.findViewById<View>(R.id.confirm)
            return LoanSignContractStep1Binding(
                view,
                view.findViewById(R.id.btnContinue),
                view.findViewById(R.id.btnDetail),
                Confirm(
                    confirm, confirm.findViewById(R.id.checkBox), confirm.findViewById(R.id.layoutCheckBoxLegal),
                    confirm.findViewById(R.id.tvDisclaimerDetail), confirm.findViewById(R.id.tvDisclaimerTitle)
                ),
                view.findViewById(R.id.layoutLegal),
                Legal(legal, legal.findViewById(R.id.tvInfo)),
                LoadingBinding.bind(view.findViewById(R.id.loading))
            )
        }
    }
}
