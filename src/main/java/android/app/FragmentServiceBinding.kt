/*
 * Binds the service screen. bind() finds each menu section and entry under the inflated view by
 * id, throws a NullPointerException naming the resource when one is absent, and passes the views
 * to the constructor in parameter order. The history menu is an included layout that is handed on
 * to ServiceOtherBinding.bind(). a() returns the same view that bind() was given.
 */
package android.app

import android.view.View
import th.or.studentloan.app.R

/** The views of fragment_service: the service menus; other is the history menu (included layout). */
class FragmentServiceBinding(
    val root: View,
    val layoutMenuPayment: View,
    val layoutPayment: View,
    val layoutInstallmentSchedule: View,
    val layoutMenuRequest: View,
    val layoutPostponeSuspension: View,
    val layoutAdjustment: View,
    val viewEmpty: View,
    val layoutEmpty: View,
    val layoutMenuLoan: View,
    val layoutLoan: View,
    val layoutDisbursement: View,
    val layoutMenuSignContract: View,
    val layoutSignContract: View,
    val layoutSignDisbursement: View,
    val layoutMenuReportStatus: View,
    val layoutReportStatus: View,
    val other: ServiceOtherBinding
) : mn {
    override fun a(): View = root

    companion object {
        /** Finds the views in [view]; a missing one throws with its resource name. */
        @JvmStatic
        fun bind(view: View): FragmentServiceBinding {
            // The helper returns a plain View because every field except other is typed View;
            // getResourceName converts the id to its name for the message.
            fun find(id: Int): View = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are positional, so their order must follow the constructor's parameters;
            // swapping two lookups would still type-check but would wire the wrong views.
            return FragmentServiceBinding(
                view,
                find(R.id.layoutMenuPayment),
                find(R.id.layoutPayment),
                find(R.id.layoutInstallmentSchedule),
                find(R.id.layoutMenuRequest),
                find(R.id.layoutPostponeSuspension),
                find(R.id.layoutAdjustment),
                find(R.id.viewEmpty),
                find(R.id.layoutEmpty),
                find(R.id.layoutMenuLoan),
                find(R.id.layoutLoan),
                find(R.id.layoutDisbursement),
                find(R.id.layoutMenuSignContract),
                find(R.id.layoutSignContract),
                find(R.id.layoutSignDisbursement),
                find(R.id.layoutMenuReportStatus),
                find(R.id.layoutReportStatus),
                ServiceOtherBinding.bind(find(R.id.other))
            )
        }
    }
}
