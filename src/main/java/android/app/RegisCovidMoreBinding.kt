package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The relief-campaign detail's card of the contact number given at registration. */
class RegisCovidMoreBinding(
    private val rootView: MaterialCardView,
    val tvBorrowerInfoTitle: TextView,
    val tvTdrContactPhoneNo: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
