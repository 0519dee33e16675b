/*
 * Shows a read-only summary of the campaign registration and moves on when the confirm button is
 * pressed. bindViews builds the binding by hand from the root view and its included cards, then
 * fills each card from two sources: the static tdrStatus and tdrContactPhoneNo fields of
 * RegistrationCovidCampaignDetailActivity, and the shared viewModel(). Those static fields are
 * read once at bind time, so the screen shows whatever the activity stored there, or empty strings
 * if nothing was stored. The confirm button's clicks are debounced and routed to navigateNext().
 * bindViewModel observes nothing.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaigndetail

import android.app.AndroidSchedulers
import android.app.BaseDetailFragment
import android.app.FragmentRegistrationCovidCampaignConfirmDetailBinding
import android.app.RegisCovidConfirmBinding
import android.app.RegisCovidContactBinding
import android.app.RegisCovidInfoBinding
import android.app.RegisCovidMoreBinding
import android.app.RegisCovidStatusBinding
import android.app.ViewClickObservable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toDisplayMobileNoWithMask
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMountUnknown

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R

class RegistrationCovidCampaignConfirmDetailFragment :
    BaseDetailFragment(R.layout.fragment_registration_covid_campaign_confirm_detail) {

    /**
     * Set only in bindViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRegistrationCovidCampaignConfirmDetailBinding

    override fun bindViews() {
        // Bind the layout and its included cards; a missing view fails with its resource name.
        val rootView = requireView()
        val buttonConfirm = rootView.findViewById<AppCompatButton>(R.id.buttonConfirm)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.buttonConfirm))
        // The layout root itself must be a NestedScrollView, or this cast throws
        // ClassCastException. The same view is passed twice below, as both the binding root and
        // its scroll view.
        val scrollView = rootView as NestedScrollView
        val confirmView = rootView.findViewById<View>(R.id.regis_covid_confirm)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.regis_covid_confirm))
        val confirmTitle = confirmView.findViewById<TextView>(R.id.tvBorrowerInfoTitle)
            ?: throw NullPointerException("Missing required view with ID: " + confirmView.resources.getResourceName(R.id.tvBorrowerInfoTitle))
        val confirmText = confirmView.findViewById<TextView>(R.id.tvConfirm)
            ?: throw NullPointerException("Missing required view with ID: " + confirmView.resources.getResourceName(R.id.tvConfirm))
        // The card must be a MaterialCardView. Its children are looked up inside the card, so the
        // id tvBorrowerInfoTitle resolves separately here and in the "more" card below.
        val regisCovidConfirm = RegisCovidConfirmBinding(confirmView as MaterialCardView, confirmTitle, confirmText)
        val contactView = rootView.findViewById<View>(R.id.regis_covid_contact)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.regis_covid_contact))
        // The contact and info cards use their binding's bind() instead of the manual lookups used
        // for the other cards.
        val regisCovidContact = RegisCovidContactBinding.bind(contactView)
        val infoView = rootView.findViewById<View>(R.id.regis_covid_info)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.regis_covid_info))
        val regisCovidInfo = RegisCovidInfoBinding.bind(infoView)
        val moreView = rootView.findViewById<View>(R.id.regis_covid_more)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.regis_covid_more))
        val moreTitle = moreView.findViewById<TextView>(R.id.tvBorrowerInfoTitle)
            ?: throw NullPointerException("Missing required view with ID: " + moreView.resources.getResourceName(R.id.tvBorrowerInfoTitle))
        val morePhone = moreView.findViewById<TextView>(R.id.tvTdrContactPhoneNo)
            ?: throw NullPointerException("Missing required view with ID: " + moreView.resources.getResourceName(R.id.tvTdrContactPhoneNo))
        val regisCovidMore = RegisCovidMoreBinding(moreView as MaterialCardView, moreTitle, morePhone)
        val statusView = rootView.findViewById<View>(R.id.regis_covid_status)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.regis_covid_status))
        val statusValue = statusView.findViewById<TextView>(R.id.tvStatusValue)
            ?: throw NullPointerException("Missing required view with ID: " + statusView.resources.getResourceName(R.id.tvStatusValue))
        val regisCovidStatus = RegisCovidStatusBinding(statusView as MaterialCardView, statusValue)
        val tvDocumentLabel = rootView.findViewById<AppCompatTextView>(R.id.tvDocumentLabel)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvDocumentLabel))
        binding = FragmentRegistrationCovidCampaignConfirmDetailBinding(
            scrollView, buttonConfirm, scrollView, regisCovidConfirm, regisCovidContact,
            regisCovidInfo, regisCovidMore, regisCovidStatus, tvDocumentLabel
        )
        binding.let {
            it.regisCovidContact.lyInfo.toGone()
            // Debounce emits a click only after 150 ms pass with no further click. For example,
            // taps at 0, 100 and 200 ms give a single navigateNext() at about 350 ms. The debounce
            // timer runs off the main thread, so observeOn moves the navigation back onto it.
            // Errors are only printed.
            val clickDisposable = ViewClickObservable(it.buttonConfirm)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    navigateNext()
                }, { error -> error.printStackTrace() })
            // Keeps the subscription in the fragment's disposable container so it can be disposed
            // along with the others.
            disposables().add(clickDisposable)

            // Read directly from the activity's static field, which the activity fills from intent
            // extras in its onCreate.
            it.regisCovidStatus.tvStatusValue.text = RegistrationCovidCampaignDetailActivity.tdrStatus
            it.regisCovidMore.tvTdrContactPhoneNo.text =
                RegistrationCovidCampaignDetailActivity.tdrContactPhoneNo.toDisplayMobileNoWithMask()
            it.borrower.name.text = viewModel().fullName()
            it.borrower.title.text = viewModel().address
            // The type is compared as a string. For example, 2 becomes "2" and selects
            // toMountUnknown(). Any other value leaves the birth date text as the layout set it,
            // including "null" if the type is null.
            when (viewModel().birthDateUnknownType.toString()) {
                "0" -> {
                    it.borrower.birthDate.text = viewModel().displayBirthDate()
                }
                "1" -> {
                    it.borrower.birthDate.text =
                        viewModel().birthDate.toDayUnknown()
                }
                "2" -> {
                    it.borrower.birthDate.text =
                        viewModel().birthDate.toMountUnknown()
                }
                "3" -> {
                    it.borrower.birthDate.text =
                        viewModel().birthDate.toDayMountUnknown()
                }
                else -> {

                }

            }
            // If contactInfo is null or the field is null, a dash is shown in its place.
            it.regisCovidContact.mobile.text = viewModel().contactInfo?.mobileNoDisplay ?: "-"
            it.regisCovidContact.email.text = viewModel().contactInfo?.emailDisplay ?: "-"
        }
    }

    /**
     * Nothing to observe; all view setup happens in bindViews.
     */
    override fun bindViewModel() {
    }
}
