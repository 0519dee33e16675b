package android.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import th.or.studentloan.app.R

/** The relief-campaign registration's complete screen: the date it was done and the back button. */
class FragmentRegistrationCovidCampaignCompleteBinding(
    val root: View,
    val tvProcessDate: TextView,
    val buttonBackToMainPage: Button
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = FragmentRegistrationCovidCampaignCompleteBinding(
            view, view.findViewById(R.id.tvProcessDate), view.findViewById(R.id.buttonBackToMainPage)
        )
    }
}
