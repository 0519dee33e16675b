package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.card.MaterialCardView

/**
 * The suspension confirmation's request card: b-g the bankruptcy's case number, court and date
 * (each value then its label), h-k the disability card's expiry and issue dates, l-o the medical
 * certificate's date and details, p the reason, q/r the reason's detail and its label, s the
 * accounts the request is for.
 */
class zs2(
    val a: MaterialCardView,
    card: MaterialCardView,
    divider: View,
    guideline3: Guideline,
    val b: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView,
    val f: TextView,
    val g: TextView,
    val h: TextView,
    val i: TextView,
    val j: TextView,
    val k: TextView,
    val l: TextView,
    val m: TextView,
    val n: TextView,
    val o: TextView,
    val p: TextView,
    val q: TextView,
    val r: TextView,
    tvReasonLabel: TextView,
    val s: TextView,
    tvRequestForAccountLabel: TextView,
    tvRequestInfoTitle: TextView
) : mn {
    override fun a(): View = a
}
