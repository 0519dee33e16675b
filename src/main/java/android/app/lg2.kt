package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The views of activity_loan_sign_disbursement_history: a the nav host, b the toolbar. */
class lg2(
    val root: LinearLayout,
    val a: FragmentContainerView,
    val b: Toolbar
) : mn {
    override fun a(): View = root
}
