/*
 * Binds the PIN-change completion layout: bind casts the view to ConstraintLayout and finds
 * btnBack, throwing NullPointerException with the id's resource name if it is absent; getRoot
 * returns the root.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import th.or.studentloan.app.R

/** The views of fragment_change_pin_complete. */
class FragmentChangePinCompleteBinding(val root: ConstraintLayout, val btnBack: AppCompatButton) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View): FragmentChangePinCompleteBinding = FragmentChangePinCompleteBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.btnBack)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnBack))
        )
    }
}
