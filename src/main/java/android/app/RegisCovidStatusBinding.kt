package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The relief-campaign detail's card of the registration's status. */
class RegisCovidStatusBinding(
    private val rootView: MaterialCardView,
    val tvStatusValue: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
