package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The address step's house-register card: b the address as the civil registry holds it, c the check-again link. */
class op2(
    val a: MaterialCardView,
    val b: xn2,
    val imageView11: ImageView,
    val linearLayout55: View,
    val linearLayout555: View,
    val c: TextView
) : mn {
    override fun a(): View = a

    val address get() = b
}
