package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of custom_view_select: the title, the arrow and the error line of a select. */
class CustomViewSelectBinding(
    val root: LinearLayout,
    val imgSelect: AppCompatImageView,
    val layoutSelect: ConstraintLayout,
    val tvSelectError: AppCompatTextView,
    val tvTitle: AppCompatTextView
) : mn {
    override fun a(): View = root
}
