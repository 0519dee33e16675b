package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The adjustment complete screen's binding (fragment_adjustment_complete): b the button, c the request number. */
class gi2(
    val rootView: ConstraintLayout,
    val b: AppCompatButton,
    val imageView8: ImageView,
    val textView34: TextView,
    val textView39: TextView,
    val c: TextView
) : mn {
    override fun a(): View = rootView
}
