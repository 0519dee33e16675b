package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The address step's completion (fragment_loan_submit_address_complete): the application's number and date, back to the main page. */
class FragmentLoanSubmitAddressCompleteBinding(
    val rootView: ConstraintLayout,
    val btnBackTomainPage: AppCompatButton,
    val imgContinueToDoc: ImageView,
    val tvNo: TextView,
    val tvProcessDate: TextView,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = rootView
}
