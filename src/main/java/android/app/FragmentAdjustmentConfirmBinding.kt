package android.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The adjustment confirm screen's binding (fragment_adjustment_confirm): the request card, the
 * borrower card, the contact card and Next.
 */
class FragmentAdjustmentConfirmBinding(
    val root: View,
    val request: Request,
    val borrower: Borrower,
    val contact: Contact,
    val buttonNext: Button
) : mn {
    override fun a(): View = root

    /** The request: the account, employer, default, current and new deduction, the reason. */
    class Request(
        val tvAccountInfo: TextView,
        val tvEmployer: TextView,
        val tvDefaultDeductAmount: TextView,
        val tvDefaultDeductDate: TextView,
        val tvCurrentDeductAmount: TextView,
        val tvNewDeductAmount: TextView,
        val tvReason: TextView
    )

    /** The borrower: name, citizen ID, birth date, receiving account, account status. */
    class Borrower(
        val fullName: TextView,
        val idCard: TextView,
        val birthday: TextView,
        val savingsAccount: TextView,
        val borrowerStatus: TextView
    )

    /** The contact: home and mobile phone, e-mail. */
    class Contact(val telNo: TextView, val mobileNo: TextView, val email: TextView)

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): FragmentAdjustmentConfirmBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentAdjustmentConfirmBinding(
                view,
                Request(
                    find(R.id.tvAccountInfo), find(R.id.tvEmployer), find(R.id.tvDefaultDeductAmount),
                    find(R.id.tvDefaultDeductDate), find(R.id.tvCurrentDeductAmount), find(R.id.tvNewDeductAmount),
                    find(R.id.tvReason)
                ),
                Borrower(find(R.id.fullName), find(R.id.idCard), find(R.id.birthday), find(R.id.savingsAccount), find(R.id.borrowerStatus)),
                Contact(find(R.id.telNo), find(R.id.mobileNo), find(R.id.email)),
                find(R.id.buttonNext)
            )
        }
    }
}
