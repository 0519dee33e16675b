/*
 * Holds the payment channel screen's views: one card per channel (b, c, d), each with its own
 * icon, name and description texts, plus the title and the scroll containers.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/** The payment channel screen's binding (fragment_payment_channel): b counter service, c ATM, d QR. */
class em2(
    val root: NestedScrollView,
    val b: CardView,
    val c: CardView,
    val d: CardView,
    val constraintLayout: ConstraintLayout,
    val imgChannelCounterService: ImageView,
    val imgChannelKTBAtm: ImageView,
    val imgChannelQR: ImageView,
    val scrollView: NestedScrollView,
    val textView: TextView,
    val tvChannelCounterService: TextView,
    val tvChannelCounterServiceDes: TextView,
    val tvChannelKTBAtm: TextView,
    val tvChannelKTBAtmDes: TextView,
    val tvChannelQRCode: TextView,
    val tvChannelQRCodeDes: TextView,
    val tvTitle: TextView,
) : mn {
    /**
     * Returns root, not the separate scrollView field, although both are NestedScrollViews.
     */
    override fun a(): View = root
}
