/*
 * Keeps each section binding of the disbursement detail as its own field, so the screen fills them
 * one by one; a() gives mn callers the root.
 */
package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/** The sections of the signing history's disbursement detail (fragment_loan_disbursement_info). */
class ik2(
    val rootView: ConstraintLayout,
    val academic: mq2,
    val allowance: qq2,
    val document: rq2,
    val education: tq2,
    val loading: bo2,
    val over: yq2,
    val scrollView: NestedScrollView,
    val sign: br2,
    val total: dr2,
) : mn {
    /**
     * The constraint root stands for the whole binding wherever an mn view is asked for.
     */
    override fun a(): View = rootView
}
