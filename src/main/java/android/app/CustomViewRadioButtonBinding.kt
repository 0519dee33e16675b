package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of custom_view_radio_button (the root is also the bordered layout). */
class CustomViewRadioButtonBinding(
    val root: ConstraintLayout,
    val layout: ConstraintLayout,
    val radioButton: ImageView,
    val tvDetail: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root
}
