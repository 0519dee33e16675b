/*
 * Runs the login navigation host and gates login on a real device location. onCreate copies string
 * extras into a DeepLink on the shared view model, or leaves early for a store page. It also
 * clears the session timer, wires the nav controller, and opens the password or PIN recovery path
 * when extras ask for one. requestLocation checks that GPS is on and the permission is held,
 * rejects mock fixes, and sends real coordinates through the view model. A grant for request code
 * 101 calls requestLocation again, and back presses map currentDestinationId to a navigation
 * action.
 */
package com.valdenia.dsl.presentation.login

import android.Manifest
import android.app.ActivityLoginBinding
import android.app.AlertDialogComponent
import android.app.AllowLocationRequest
import android.app.AppOpsManager
import android.app.BaseNavActivity
import android.app.DebugLog
import android.app.DeepLink
import android.app.FakeLocationOkAction
import android.app.LocationSettingsCallback
import android.app.LocationTracker
import android.app.LoginShareCallback
import android.app.PermissionDeniedOkAction
import android.app.Resource
import android.app.ToolbarVisibilityListener
import android.app.mn
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.valdenia.dsl.core.extension.getCurrentNavigationFragment
import com.valdenia.dsl.core.extension.navigateSafe
import com.valdenia.dsl.core.extension.openWebsiteUrl
import com.valdenia.dsl.presentation.forgotpin.ForgotPinActivity
import com.valdenia.dsl.presentation.login.viewmodel.LoginShareViewModel
import th.or.studentloan.app.R

class LoginActivity : BaseNavActivity() {
    /**
     * Read by onBackPressed to pick the back action; this class only reads it and starts it at 0.
     */
    var currentDestinationId: Int = 0
    /**
     * Lazy, so the layout is inflated once, on the first call to getBinding or getToolbar.
     */
    internal val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.bind(layoutInflater.inflate(R.layout.activity_login, null, false))
    }

    companion object {
        const val defaultIndex = 0

        /** Whether mock locations are allowed for this app on the device. */
        @Suppress("DEPRECATION")
        fun Context.isMockLocationEnabled(): Boolean {
            // Starts false so an exception in any branch reports mock locations as not allowed.
            var mockEnabled = false
            try {
                // Picks the check by API level: unsafeCheckOp from Q, checkOp from M, and the
                // secure setting before that. Any value other than "0", including null for a
                // missing setting, counts as enabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    mockEnabled = appOps.unsafeCheckOp(
                        AppOpsManager.OPSTR_MOCK_LOCATION,
                        Process.myUid(),
                        packageName
                    ) == AppOpsManager.MODE_ALLOWED
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    mockEnabled = appOps.checkOp(
                        AppOpsManager.OPSTR_MOCK_LOCATION,
                        Process.myUid(),
                        packageName
                    ) == AppOpsManager.MODE_ALLOWED
                } else {
                    mockEnabled = Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ALLOW_MOCK_LOCATION
                    ) != "0"
                }
            } catch (e: Exception) {
                // Treated as disabled when the check cannot be made.
            }
            return mockEnabled
        }
    }

    override fun getTitleRes(): Int = R.string.login

    override fun getBinding(): mn = binding

    override fun getToolbar() = binding.toolbar

    private val viewModel by viewModels<LoginShareViewModel>()

    fun requestLocation() {
        // With GPS off, only a dialog is shown, its OK action handled by LocationSettingsCallback,
        // and no tracker is created.
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val appName = getString(R.string.app_name)
            AlertDialogComponent.Builder(this).apply {
                setTitle(getString(R.string.error_location_title, appName))
                setDescription(getString(R.string.error_location))
                hideCancelButton()
                setOkButtonText(getString(R.string.error_location_btn))
                setOkAction(LocationSettingsCallback(this@LoginActivity))
            }.build().show()
        } else {
            // The progress indicator stays up until a mock fix is found, permission is denied, or
            // loadingState reports something other than true.
            showProgress()
            val tracker = LocationTracker(this).apply {
                // Runs for each location update; null fixes are ignored. A fix is treated as mock
                // if it is flagged as from a mock provider or if the app-level mock check passes.
                onLocationChanged = {
                    if (it != null) {
                        @Suppress("DEPRECATION")
                        val isLocationMockEnabled = it.isFromMockProvider ||
                            this@LoginActivity.applicationContext.isMockLocationEnabled()
                        if (isLocationMockEnabled) {
                            hideProgress()
                            AlertDialogComponent.Builder(this@LoginActivity).apply {
                                setTitle(getString(R.string.error_other_title))
                                setDescription(getString(R.string.error_fake_location))
                                hideCancelButton()
                                setOkAction(FakeLocationOkAction())
                            }.build().show()
                        } else {
                            val model = viewModel
                            // Skip while a previous request is still running.
                            if (model.navigationEvents.value !is Resource.Loading<*>) {
                                // Sends the fix's latitude and longitude; LoginShareCallback is
                                // handed the same view model whose navigationEvents is checked
                                // above.
                                model.allowLocationUseCase.execute(
                                    AllowLocationRequest(it.latitude, it.longitude),
                                    LoginShareCallback(model)
                                )
                            }
                        }
                    }
                }
            }
            // The tracker built above is used only when permission is already held. Otherwise
            // request code 101 leads onRequestPermissionsResult to call requestLocation again,
            // which builds a new tracker.
            if (ContextCompat.checkSelfPermission(
                    tracker.activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    // Updates are delivered on the calling thread's looper. A SecurityException is
                    // caught here, and then no updates are requested.
                    tracker.fusedLocationClient.requestLocationUpdates(
                        tracker.locationRequest,
                        tracker.locationCallback,
                        Looper.myLooper()
                    )
                } catch (unlikely: SecurityException) {
                    @Suppress("UNUSED_VARIABLE")
                    val message = "Lost location permission. Could not request updates. $unlikely"
                }
            } else {
                ActivityCompat.requestPermissions(
                    tracker.activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    101
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            // Keys are scanned in the bundle's iteration order. An "actionTo" key ends the scan,
            // so keys that come after it are never collected.
            val keys: MutableSet<String> = bundle.keySet()
            var key: String = ""
            val params = HashMap<String, String>()
            // A key that starts another action ends the scan without forwarding a deep link.
            run scan@{
                for (keydata in keys) {
                    DebugLog.d("keysInExtras :%s", keydata)
                    // Only the value "UPDATED" triggers the store page. Any other "action" value
                    // falls through and is stored in params like an ordinary key.
                    if (keydata == "action") {
                        val valueString = bundle.getString(keydata)
                        if (valueString == "UPDATED") {
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.loanapp")
                                    )
                                )
                                finish()
                                // Both the success and failure paths leave the run block, so no
                                // DeepLink is posted once an "UPDATED" action is seen.
                                return@scan
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return@scan
                            }
                        }
                    }
                    if (keydata == "actionTo") {
                        return@scan
                    } else {
                        if (keydata == "messageId") {
                            // key keeps its initial value unless a "messageId" key is seen. It is
                            // not reset if later keys differ.
                            key = "notification"
                        }
                        // Bundle.getString returns null for a non-string value, so only string
                        // extras are copied into params.
                        val value: String? = bundle.getString(keydata)
                        if (value != null) {
                            params[keydata] = value
                        }
                    }
                }
                // Example: extras {messageId="m1", title="t"} produce DeepLink("notification",
                // {messageId="m1", title="t"}).
                val notificationInfo = DeepLink(key, params)
                viewModel.deepLinkNotification.value = notificationInfo
            }
        }

        // Stops any pending session countdown.
        val session = sessionTimer
        // The flag is cleared and the timer is cancelled and released, so a later start finds no
        // timer left over from before.
        session.started = false
        session.timer?.cancel()
        session.timer = null
        val navController: NavController =
            supportFragmentManager.findFragmentById(R.id.navHostFragment).run { (this as NavHostFragment).navController }
        navController.addOnDestinationChangedListener(ToolbarVisibilityListener(this))
        setupNavController(navController)

        // The "actionTo" value checked below is the same key that stopped the extras scan above.
        // String?.equals treats null as unequal, so missing extras skip both branches.
        val extras = intent.extras

        if (extras?.getString("actionTo").equals("toForgotPassword")) {
            // Any exception from opening the page, such as no app to handle it, shows the
            // error_register message with a no-op confirm.
            try {
                this.openWebsiteUrl("https://portal.example/#/rms/rms-forgot-pwd-main?mode=mobile")
            } catch (e: Exception) {
                showMessage("", getString(R.string.error_register), onConfirm = { })
            }
        }

        if (extras?.getString("actionTo").equals("toForgotPin")) {
            // ForgotPinActivity is started on top; this activity is not finished and continues its
            // setup.
            startActivity(Intent(this, ForgotPinActivity::class.java))
        }

        viewModel.loadingState.observe(this) { loading ->
            when (loading) {
                true -> showProgress()
                else -> hideProgress()
            }
        }
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.navHostFragment)
        // super is never called, so back handling comes only from this mapping. The login and
        // session screens finish the activity, validateCertificateFragment ignores the press, and
        // several screens share actionCreatePinToLogin.
        when (currentDestinationId) {
            R.id.loginSessionFragment -> {
                finish()
            }
            R.id.loginFragment -> {
                finish()
            }
            R.id.allowLocationFragment -> {
                navController.navigateSafe(R.id.actionCreatePinToLogin)
            }
            R.id.acceptTermConditionFragment -> {
                navController.navigateSafe(R.id.actionLoadingToLogin)
            }
            R.id.createPinFragment -> {
                navController.navigateSafe(R.id.actionCreatePinToLogin)
            }
            R.id.selectChannelOtpFragment -> {
                navController.navigateSafe(R.id.actionCreatePinToLogin)
            }
            R.id.loginWithPinFragment -> {
                navController.navigateSafe(R.id.loginPinToLogin)
            }
            R.id.validateCertificateFragment -> {
            }
            R.id.otpFragment -> {
                navController.navigateSafe(R.id.actionCreatePinToLogin)
            }
            R.id.pinMaxAttemptFragment -> {
                navController.navigateSafe(R.id.pinMaxAttemptToLoginSession)
            }
            else -> TODO()
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the code requestLocation uses when asking for fine location.
        if (requestCode == 101) {
            // An empty result, as when the request is interrupted, is treated as a denial:
            // progress is hidden and the permission dialog is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
            } else {
                hideProgress()
                val appName = getString(R.string.app_name)
                AlertDialogComponent.Builder(this).apply {
                    setTitle(getString(R.string.error_permission_title, appName))
                    setDescription(getString(R.string.error_permission, appName))
                    hideCancelButton()
                    setOkAction(PermissionDeniedOkAction())
                }.build().show()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards each result to the fragment currently shown in the nav host, if there is one;
        // the fragment receives the same code, result and data.
        supportFragmentManager.getCurrentNavigationFragment()?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

}
