package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView

/**
 * The views of fragment_loan_submit_personal_academy: the borrower's section, the education form,
 * the scroll view, the next button and the inline loading indicator.
 */
class LoanSubmitAcademyBinding(
    private val rootView: View,
    val borrower: AcademyBorrowerBinding,
    val education: AcademyEducationBinding,
    val scrollView: NestedScrollView,
    val buttonNext: AppCompatButton,
    val loading: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = LoanSubmitAcademyBinding(
            view,
            AcademyBorrowerBinding.bind(view),
            AcademyEducationBinding.bind(view),
            view.findViewById(th.or.studentloan.app.R.id.scrollView),
            view.findViewById(th.or.studentloan.app.R.id.buttonNext),
            view.findViewById(th.or.studentloan.app.R.id.loading)
        )
    }
}
