/*
 * Holds the contract signing completion layout; bind keeps the given view as root and finds the
 * back button, the number, the process date, the subtitle and the title by id, and a() returns
 * that root.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_loan_sign_contract_complete: the signed message and back to the main screen. */
class FragmentLoanSignContractCompleteBinding(
    val root: View,
    val btnBackToMain: AppCompatButton,
    val tvNo: TextView,
    val tvProcessDate: TextView,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = FragmentLoanSignContractCompleteBinding(
            view,
            view.findViewById(R.id.btnBackToMain),
            view.findViewById(R.id.tvNo),
            view.findViewById(R.id.tvProcessDate),
            view.findViewById(R.id.tvSubTitle),
            view.findViewById(R.id.tvTitle)
        )
    }
}
