/*
 * Holds the views of the password-change completion screen as passed in by the caller. getRoot
 * answers the ConstraintLayout whenever the ViewBinding root is asked for.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_change_password_complete. */
class ChangePasswordCompleteBinding(
    val root: ConstraintLayout,
    val btnBack: AppCompatButton,
    val imgContinueToDoc: ImageView,
    val tvDescription: TextView,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = root
}
