/*
 * Inflates activity_registration_covid_campaign and keeps the toolbar and the step strip (its
 * layout and image) next to the root. The companion checks each child as it is found, so a binding
 * is only built when every view is present.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import th.or.studentloan.app.R

/** The relief-campaign registration activity's binding (activity_registration_covid_campaign). */
class ActivityRegistrationCovidCampaignBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val layoutStep: View,
    val imageStep: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityRegistrationCovidCampaignBinding {
            // Inflated with no parent and not attached, so the caller attaches the returned root.
            val root = inflater.inflate(R.layout.activity_registration_covid_campaign, null, false)
            // The generic T takes the type of the constructor slot each call fills, and an absent
            // id throws, naming its resource.
            fun <T : View> child(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root must be a LinearLayout, or the cast throws. layoutStep is kept as a plain
            // View.
            return ActivityRegistrationCovidCampaignBinding(
                root as LinearLayout, child(R.id.toolbar), child(R.id.layoutStep), child(R.id.imageStep)
            )
        }
    }
}
