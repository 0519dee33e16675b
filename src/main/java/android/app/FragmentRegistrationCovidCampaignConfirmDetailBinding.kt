package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

/**
 * The relief-campaign detail screen's binding (fragment_registration_covid_campaign_confirm_detail):
 * the borrower, contact, contact-number and status cards, and the confirm button.
 */
class FragmentRegistrationCovidCampaignConfirmDetailBinding(
    private val rootView: NestedScrollView,
    val buttonConfirm: AppCompatButton,
    val scrollView: NestedScrollView,
    val regisCovidConfirm: RegisCovidConfirmBinding,
    val regisCovidContact: RegisCovidContactBinding,
    val borrower: RegisCovidInfoBinding,
    val regisCovidMore: RegisCovidMoreBinding,
    val regisCovidStatus: RegisCovidStatusBinding,
    val tvDocumentLabel: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
