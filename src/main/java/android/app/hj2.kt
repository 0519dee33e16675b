package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_forgot_pin_complete: b the confirm button, the image and the message. */
class hj2(
    val root: ConstraintLayout,
    val b: AppCompatButton,
    val c: ImageView,
    val d: TextView
) : mn {
    override fun a(): View = root
}
