package com.valdenia.dsl.presentation.changepin

import android.app.ActivityChangePinBinding
import android.app.BaseBindingActivity
import android.app.ChangePinNavListener
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

/**
 * ChangePinActivity - Host for change PIN flow.
 * Uses a NavHostFragment and handles back press at Activity level.
 */
class ChangePinActivity : BaseBindingActivity() {

    /**
     * Lazy, so the layout is inflated once, on first access, and every later call reuses the same
     * binding.
     */
    private val binding by lazy { ActivityChangePinBinding.inflate(layoutInflater) }

    override fun getViewBinding() = binding

    override fun getTitleResId(): Int = R.string.change_pin

    override fun getToolbar(): Toolbar = binding.toolbar

    // Track current destination to know when to finish activity
    var currentDestination: Int = 0

    /**
     * Handle Activity-level back press depending on the current destination:
     * either finish(), navigateToLogin() or the default back handling.
     */
    override fun onBackPressed() {
        // currentDestination starts at 0, which matches no destination id, so back falls through
        // to the default handling until the nav listener records one. From the complete, OTP and
        // channel screens, back ends the flow instead of popping a screen.
        when (currentDestination) {
            // These screens finish the activity
            R.id.changePinCompleteFragment,
            R.id.otpFragment,
            R.id.selectChannelOtpFragment -> finish()

            // Max attempt reached - go to login
            R.id.pinMaxAttemptFragment -> navigateToLogin()

            // All other screens use the dispatcher's back handling
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if no fragment with this id exists or it is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Track current destination for back press handling
        navController.addOnDestinationChangedListener(ChangePinNavListener(this))
    }
}
