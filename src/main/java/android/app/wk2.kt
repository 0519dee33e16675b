package android.app

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

/**
 * The refund channel screen's binding (fragment_loan_refund_channel): b is the counter-service
 * card, c the ATM card, d the QR card.
 */
class wk2(
    val a: NestedScrollView,
    val b: CardView,
    val c: CardView,
    val d: CardView,
    val e: LinearLayout,
    val f: ImageView,
    val g: ImageView,
    val h: ImageView,
    val i: NestedScrollView,
    val j: TextView,
    val k: TextView,
    val l: TextView,
    val m: TextView,
    val n: TextView,
    val o: TextView,
    val p: TextView,
    val q: TextView,
)
