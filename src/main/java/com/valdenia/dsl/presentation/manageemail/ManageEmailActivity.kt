/*
 * Hosts the manage-email navigation graph under a toolbar, inflating its layout lazily and handing
 * the binding and toolbar to BaseNavigationActivity through the overrides. onCreate finds the
 * NavHostFragment, registers a destination listener built from this activity, then passes the
 * controller to setupNavController. Back presses depend on currentDestinationId and the
 * ViewModel's submitState. On the manage-email form with submitState true a confirmation dialog
 * appears; otherwise the activity finishes or the press goes to the dispatcher.
 */
package com.valdenia.dsl.presentation.manageemail

import android.app.ActivityManageEmailBinding
import android.app.AppAlertDialog
import android.app.BaseNavigationActivity
import android.app.ManageEmailFinishListener
import android.app.ManageEmailNavListener
import android.app.NoOpListener
import android.app.ViewBinding
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.valdenia.dsl.presentation.manageemail.viewmodel.ManageEmailViewModel
import th.or.studentloan.app.R

class ManageEmailActivity : BaseNavigationActivity() {

    override fun getToolbar() = activityBinding.toolbar

    override fun getViewBinding(): ViewBinding = activityBinding

    override fun getTitleRes(): Int = R.string.setting_menu_setting
    /**
     * The layout is inflated on first access, whether through getToolbar, getViewBinding or direct
     * use, and the same binding is returned on every later access.
     */
    val activityBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_manage_email, null, false)
        // Bind the layout's views, failing with the id of the first one that is missing
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy ActivityManageEmailBinding(view as ConstraintLayout, navHostFragment, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    private val viewModel: ManageEmailViewModel by viewModels()

    /**
     * onBackPressed reads this. Within this class it only gets the NO_DESTINATION start value, so
     * the back behaviour relies on whatever assigns it through the public setter.
     */
    var currentDestinationId: Int = NO_DESTINATION

    override fun onBackPressed() {
        if (currentDestinationId == R.id.manageEmailFragment) {
            // A null submitState counts as not true, so the activity then finishes without asking.
            if (viewModel.submitState.value == true) {
                val title = getString(R.string.manage_email_cancel_dialog_title)
                val description = getString(R.string.manage_email_cancel_dialog_description)
                AppAlertDialog.Builder(this).apply {
                    setTitle(title)
                    setDescription(description)
                    setOkButtonText(getString(R.string.delete_account_alert_dialog_btn_ok))
                    setCancelAction(NoOpListener())
                    // Cancel gets a NoOpListener and OK a ManageEmailFinishListener built from
                    // this activity. Nothing after show() finishes the activity here, so leaving
                    // depends on the OK listener.
                    setOkAction(ManageEmailFinishListener(this@ManageEmailActivity))
                }.build().show()
            } else {
                finish()
            }
        } else {
            // Any destination other than the manage-email form hands the press to callbacks
            // registered on the dispatcher.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // addOnDestinationChangedListener also calls the listener at once if a destination is
        // already current. It is registered before setupNavController runs.
        navController.addOnDestinationChangedListener(ManageEmailNavListener(this))
        setupNavController(navController)
    }

    companion object {
        /**
         * Resource ids are never zero, so this value matches no destination, and back presses take
         * the dispatcher branch until currentDestinationId is assigned.
         */
        internal const val NO_DESTINATION = 0
    }
}
