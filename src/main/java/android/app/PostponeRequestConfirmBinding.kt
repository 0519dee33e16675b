package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The views of fragment_postpone_request_confirm: the request card (reason, income rows, family
 * members, the account), the borrower, delivery address and contact blocks (as the request's
 * detail shows them), the confirm button.
 */
class PostponeRequestConfirmBinding private constructor(val root: View) {

    val btnConfirmRequest: View = root.findViewById(R.id.btnConfirmRequest)
    val container: LinearLayout = root.findViewById(R.id.container)
    val request = Request(root)
    val borrower = PostponeDetailBinding.Borrower(root)
    val delivery = PostponeDetailBinding.Delivery(root)
    val contact = PostponeDetailBinding.Contact(root)

    class Request(view: View) {
        val tvPostponeReason: TextView = view.findViewById(R.id.tvPostponeReason)
        val tvIncomeCertificationDateLabel: TextView = view.findViewById(R.id.tvIncomeCertificationDateLabel)
        val tvIncomeCertificationDate: TextView = view.findViewById(R.id.tvIncomeCertificationDate)
        val tvIncomeLabel: TextView = view.findViewById(R.id.tvIncomeLabel)
        val tvIncome: TextView = view.findViewById(R.id.tvIncome)
        val layoutIncomeInfo: LinearLayout = view.findViewById(R.id.layoutIncomeInfo)
        val layoutAdditionalInfo: LinearLayout = view.findViewById(R.id.layoutAdditionalInfo)
        val tvRequestForAccount: TextView = view.findViewById(R.id.tvRequestForAccount)
    }

    companion object {
        fun bind(view: View) = PostponeRequestConfirmBinding(view)
    }
}
