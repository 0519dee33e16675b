/*
 * Runs the first step of the campaign: it fills the shared confirm block with the step-one
 * disclaimer texts and lets the user move on only after ticking the legal checkbox. Next navigates
 * to the confirm step through a navigation action without passing any data, and no view model
 * results are observed here.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign

import android.app.BaseStepFragment
import android.app.RegistrationCovidCampaignBinding

import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.withClick

import th.or.studentloan.app.R

class RegistrationCovidCampaignFragment : BaseStepFragment(R.layout.fragment_registration_covid_campaign) {
    private lateinit var binding: RegistrationCovidCampaignBinding

    private var legalChecked = false

    override fun setupView() {
        binding = RegistrationCovidCampaignBinding.bind(requireView())
        // Adding the click subscription to compositeDisposable ties it to the base fragment's
        // disposal of the other subscriptions.
        compositeDisposable().add(binding.buttonNext.withClick {
            navigate(R.id.nextToRegistrationCovidCampaignConfirm)
        })

        binding.confirm.tvDisclaimerTitle.setText(R.string.dashboard_registration_covid_campaign_step1_confirm_head)
        binding.confirm.tvConfirmTitle.setText(R.string.dashboard_registration_covid_campaign_step1_confirm_title)
        binding.confirm.tvDisclaimerDetail.setText(R.string.dashboard_registration_covid_campaign_step1_confirm_subtitle)

        binding.confirm.layoutCheckBoxLegal.setOnClickListener {
            legalChecked = !legalChecked
            if(legalChecked) {
                binding.confirm.ivCheckBoxLegal.setImageResource(R.drawable.ic_checkbox_checked)
                binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
            } else {
                binding.confirm.ivCheckBoxLegal.setImageResource(R.drawable.ic_checkbox_unchecked)
                binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
            }
            // The button follows legalChecked directly; setupView never sets it at start, so it
            // keeps the layout's state until the first tap.
            binding.buttonNext.toEnableOrDisable(legalChecked)
        }

    }

    override fun setupObservers() {

    }

    override fun b0() {
        super.b0()
    }
}
