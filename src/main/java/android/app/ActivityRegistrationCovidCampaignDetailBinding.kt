package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/**
 * The relief-campaign detail activity's binding (activity_registration_covid_campaign_detail):
 * the step strip (its image is the strip's background), the nav host and the toolbar.
 */
class ActivityRegistrationCovidCampaignDetailBinding(
    private val rootView: LinearLayout,
    val stepBackground: ImageView,
    val layoutStep: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar,
    val viewStepper: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
