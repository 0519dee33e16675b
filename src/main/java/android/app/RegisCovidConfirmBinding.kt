package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The relief-campaign detail's confirmation card: its title and text. */
class RegisCovidConfirmBinding(
    private val rootView: MaterialCardView,
    val tvBorrowerInfoTitle: TextView,
    val tvConfirm: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
