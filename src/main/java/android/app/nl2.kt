package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/** The views of fragment_loan_submit_landing: its four sections and the scroll view. */
class nl2(
    val rootView: ConstraintLayout,
    val active: qo2,
    val inactive: so2,
    val loading: bo2,
    val progress: to2,
    val scrollView: NestedScrollView
) : mn {
    override fun a(): View = rootView
}
