/*
 * Holds the views of the service tab's history menu so screens can reach each entry and its
 * divider without looking them up again. bind() finds all thirteen child views under the given
 * root in one pass and hands them, with the root, to the constructor. The root is what a() hands
 * back.
 */
package android.app

import android.view.View
import th.or.studentloan.app.R

/** The views of the service tab's history menu (layout_service_other). */
class ServiceOtherBinding(
    val root: View,
    val layoutMenuOther: View,
    val layoutLoneHistory: View,
    val dividerLoneHistory: View,
    val layoutDisburseHistory: View,
    val dividerDisburseHistory: View,
    val layoutRequestHistory: View,
    val dividerRequestHistory: View,
    val layoutAdjustmentHistory: View,
    val dividerAdjustmentHistory: View,
    val layoutSignContractHistory: View,
    val dividerSignContractHistory: View,
    val layoutSignDisburseHistory: View,
    val layoutSet: View
) : mn {
    /**
     * Returns the root passed to the constructor, which is the view bind() was given.
     */
    override fun a(): View = root

    /**
     * bind() is a JvmStatic member so it can also be called as a static method from Java.
     */
    companion object {
        /** Finds the views in [view]; a missing one throws with its resource name. */
        @JvmStatic
        fun bind(view: View): ServiceOtherBinding {
            // findViewById gives null for an absent id, and the elvis turns that into an
            // exception, so no binding is ever built with a view missing.
            fun find(id: Int): View = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order, so a new view needs both a parameter and a
            // find() call at the same position.
            return ServiceOtherBinding(
                view,
                find(R.id.layoutMenuOther),
                find(R.id.layoutLoneHistory),
                find(R.id.dividerLoneHistory),
                find(R.id.layoutDisburseHistory),
                find(R.id.dividerDisburseHistory),
                find(R.id.layoutRequestHistory),
                find(R.id.dividerRequestHistory),
                find(R.id.layoutAdjustmentHistory),
                find(R.id.dividerAdjustmentHistory),
                find(R.id.layoutSignContractHistory),
                find(R.id.dividerSignContractHistory),
                find(R.id.layoutSignDisburseHistory),
                find(R.id.layoutSet)
            )
        }
    }
}
