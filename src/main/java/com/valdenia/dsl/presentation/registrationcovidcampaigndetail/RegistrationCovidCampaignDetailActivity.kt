/*
 * Hosts the registration detail navigation graph under a toolbar whose title is a fixed string
 * resource. The layout is inflated lazily into a hand-built binding on first access. onCreate
 * registers a destination listener on the nav controller and copies two values from the intent
 * extras into static fields, which the confirm detail fragment reads directly. onDestroy resets
 * those fields to empty strings.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaigndetail

import android.app.ActivityRegistrationCovidCampaignDetailBinding
import android.app.ToolbarContentActivity
import android.app.ViewBinding
import android.app.RegistrationDestinationListener
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

import th.or.studentloan.app.R

class RegistrationCovidCampaignDetailActivity : ToolbarContentActivity() {
    /**
     * These fields live for the whole process and are shared by every instance, so one activity's
     * onDestroy clears them for any other activity that is still open.
     */
    companion object {
        var tdrStatus = ""
        var tdrContactPhoneNo = ""
    }

    override fun getTitleResId() = R.string.dashboard_registration_covid_campaign_bar

    /**
     * The layout is inflated on the first read of binding, through getViewBinding() or
     * getToolbar(). It is inflated with no parent and not attached. Its root must be a
     * LinearLayout, and each listed child must exist, or an exception names the missing resource.
     */
    private val bindingLazy =
        lazy {
            val view = layoutInflater.inflate(R.layout.activity_registration_covid_campaign_detail, null, false)
            val ivStep = view.findViewById<ImageView>(R.id.ivStep)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivStep))
            val layoutStep = view.findViewById<ConstraintLayout>(R.id.layoutStep)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutStep))
            val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navHostFragment))
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
            val viewStepper = view.findViewById<View>(R.id.viewStepper)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewStepper))
            ActivityRegistrationCovidCampaignDetailBinding(
                view as LinearLayout, ivStep, layoutStep, navHostFragment, toolbar, viewStepper
            )
        }
    val binding by bindingLazy

    override fun getViewBinding(): ViewBinding = binding

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.apply {
            addOnDestinationChangedListener(RegistrationDestinationListener(this@RegistrationCovidCampaignDetailActivity))
        }
        val extras = intent.extras
        if (extras != null) {
            // Only the tdrStatus key is checked, yet both values are copied. A missing
            // tdrContactPhoneNo makes getString return null, and toString() turns that into
            // "null". With no extras, or no tdrStatus key, the fields keep their earlier values.
            if (extras.containsKey("tdrStatus")) {
                tdrStatus = extras.getString("tdrStatus").toString()
                tdrContactPhoneNo = extras.getString("tdrContactPhoneNo").toString()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the fields means a later instance started without extras shows empty values. On
        // recreation after a configuration change, onCreate reads them again from the same intent.
        tdrStatus = ""
        tdrContactPhoneNo = ""
    }
}
