package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * The work card: b the edit button, c the work-address part, d the work address, e the work
 * details, f company, g fax, h occupation, i position, j salary, k work telephone.
 */
class ep2(
    private val rootView: MaterialCardView,
    val b: AppCompatButton,
    cardView: MaterialCardView,
    divider: View,
    divider2: View,
    val c: LinearLayout,
    val d: xn2,
    val e: ConstraintLayout,
    val f: TextView,
    tvCompanyLabel: TextView,
    val g: TextView,
    tvFaxLabel: TextView,
    val h: TextView,
    tvOccupationLabel: TextView,
    val i: TextView,
    tvPositionLabel: TextView,
    val j: TextView,
    tvSalaryLabel: TextView,
    tvTitle: TextView,
    tvTitleAddressInfo: TextView,
    val k: TextView,
    tvWorkTelLabel: TextView
) : mn {
    override fun a(): View = rootView
}
