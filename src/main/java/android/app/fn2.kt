package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_splash; b is the version label. */
class fn2(
    val a: ConstraintLayout,
    val icDslLogo: ImageView,
    val tvSubTitle: TextView,
    val tvTitle: TextView,
    val b: TextView
) : mn {
    override fun a(): View = a
}
