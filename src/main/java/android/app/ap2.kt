package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.card.MaterialCardView

/** The user card: b the edit button, c the citizen ID, d the date of birth, e the name. */
class ap2(
    private val rootView: MaterialCardView,
    val b: AppCompatButton,
    cardView: MaterialCardView,
    divider: View,
    guideline: Guideline,
    val c: TextView,
    tvCitizenIdLabel: TextView,
    val d: TextView,
    tvDobLabel: TextView,
    val e: TextView,
    tvNameLabel: TextView,
    tvTitle: TextView
) : mn {
    override fun a(): View = rootView
}
