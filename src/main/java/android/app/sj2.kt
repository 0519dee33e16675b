package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * The views of fragment_internal_news_detail; the screen reads them under their short names:
 * b the image, c the detail, d the publish date, e the title.
 */
class sj2(
    val root: ConstraintLayout,
    val cardView2: MaterialCardView,
    val empty: EmptyLayoutBinding,
    val b: ImageView,
    val llContainer: LinearLayout,
    val tvLogin: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView
) : mn {
    override fun a(): View = root
}
