/*
 * Groups the views of the allow-location step under one object. a() returns the ConstraintLayout
 * root for display, and nothing here inflates the layout or looks views up.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_allow_location. */
class AllowLocationBinding(
    val root: ConstraintLayout,
    val btnAllowLocation: AppCompatButton,
    val imageView9: ImageView,
    val imgContinueToDoc: ImageView,
    val textView72: TextView,
    val tvDescription: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root
}
