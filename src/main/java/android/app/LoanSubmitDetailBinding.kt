/*
 * Wraps an inflated detail screen in typed references: bind() looks up each field by id once, so
 * callers reach views through the binding instead of searching the tree again, and getRoot() hands
 * back the view bind() was given.
 */
package android.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of the loan application's detail screen (fragment_loan_submit_detail). */
class LoanSubmitDetailBinding(
    private val rootView: View,
    val loading: View,
    val tvLoanAppNo: TextView,
    val tvStatus: TextView,
    val tvEducationSubLevel: TextView,
    val tvInstitute: TextView,
    val tvAcademicYear: TextView,
    val tvSlfType: TextView,
    val tvSlfTypeValue: TextView,
    val buttonNext: Button,
    val layoutRequest: View,
    val layoutDocument: View,
    val layoutContract: View,
    val layoutDisburseHistory: View,
    val layoutCancel: View,
    val tvCancelRequest: TextView
) : ViewBinding {
    /**
     * The same view that was passed to bind(), which is the tree every field was searched in.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each findViewById searches the given view's subtree, and the arguments follow the
         * constructor's order, so a new field must go in the same place in both lists; every
         * parameter is non-null, so a layout missing one of these ids fails here rather than
         * later.
         */
        fun bind(view: View): LoanSubmitDetailBinding = LoanSubmitDetailBinding(
            view,
            view.findViewById(R.id.loading),
            view.findViewById(R.id.tvLoanAppNo),
            view.findViewById(R.id.tvStatus),
            view.findViewById(R.id.tvEducationSubLevel),
            view.findViewById(R.id.tvInstitute),
            view.findViewById(R.id.tvAcademicYear),
            view.findViewById(R.id.tvSlfType),
            view.findViewById(R.id.tvSlfTypeValue),
            view.findViewById(R.id.buttonNext),
            view.findViewById(R.id.layoutRequest),
            view.findViewById(R.id.layoutDocument),
            view.findViewById(R.id.layoutContract),
            view.findViewById(R.id.layoutDisburseHistory),
            view.findViewById(R.id.layoutCancel),
            view.findViewById(R.id.tvCancelRequest)
        )
    }
}
