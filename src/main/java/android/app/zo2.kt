package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * The contact card: b the edit button, c the delivery row, d the delivery address, e the e-mail, f
 * the mobile number, g the telephone number.
 */
class zo2(
    private val rootView: MaterialCardView,
    val b: AppCompatButton,
    cardView: MaterialCardView,
    divider: View,
    divider2: View,
    val c: ConstraintLayout,
    val d: TextView,
    tvDeliveryAddressLabel: TextView,
    val e: TextView,
    tvEmailLabel: TextView,
    val f: TextView,
    tvMobileNoLabel: TextView,
    val g: TextView,
    tvTelNoLabel: TextView,
    tvTitle: TextView
) : mn {
    override fun a(): View = rootView
}
