/*
 * Final screen of the registration flow. It shows today's date and routes the back key through
 * KeyBackListener. A debounced button stream leads back to the main page, and its subscription is
 * kept in the fragment's disposables container.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign

import android.app.BaseLayoutFragment
import android.app.FragmentRegistrationCovidCampaignCompleteBinding
import android.app.KeyBackListener
import android.app.es1
import com.valdenia.dsl.core.extension.currentDisplayDate
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class RegistrationCovidCampaignCompleteFragment :
        BaseLayoutFragment(layoutResId = R.layout.fragment_registration_covid_campaign_complete) {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: FragmentRegistrationCovidCampaignCompleteBinding

    override fun onViewCreated() {
        binding = FragmentRegistrationCovidCampaignCompleteBinding.bind(requireView())

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // receives no key events.
        getView()?.isFocusableInTouchMode = true
        getView()?.requestFocus()
        view?.setOnKeyListener(KeyBackListener(this))

        // The date string is filled with the current display date.
        binding.tvProcessDate.text = getString(
            R.string.dashboard_registration_covid_campaign_step3_date, currentDisplayDate()
        )

        binding.buttonBackToMainPage.run {
            // Debounce emits only after 150 ms with no new click. For example, three taps 50 ms
            // apart give one navigation, 150 ms after the last tap. Debounce emits off the main
            // thread, so observeOn moves backToMainPage onto it. An error is printed and ends the
            // stream.
            val disposable = es1(this)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                backToMainPage()
            }, { it.printStackTrace() })
            disposables().add(disposable)
        }
    }

    override fun setupObservers() {
    }
}
