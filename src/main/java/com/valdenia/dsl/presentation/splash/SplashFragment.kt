/*
 * Runs the splash screen: binding the view shows the built-in version and requests a maintenance
 * file, five view model results are observed, and the remaining methods route the user onward.
 * checkForUpdates compares the built-in version with S0("ANDROID_MAJOR_VERSION") and either shows
 * a forced-update dialog, starts a location request when C1("LOCATION") is true, or moves on to
 * the tutorial route, g1 or the login route. showDialog and nextAction together decide whether a
 * dialog's action re-fetches the signature or calls P0, while isDialogShowing keeps a second
 * dialog from opening over the first.
 */
package com.valdenia.dsl.presentation.splash

import android.app.af5
import android.app.bf5
import android.app.fn2
import android.app.gv2
import android.app.is1
import android.app.m6
import android.app.mw2
import android.app.ne5
import android.app.oe5
import android.app.pe5
import android.app.qe5
import android.app.re5
import android.app.ServerSettings
import android.app.se5
import android.app.xe5
import android.app.xt1
import android.app.ze5
import android.app.zt1
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valdenia.dsl.presentation.splash.viewmodel.SplashViewModel
import kotlin.math.pow
import th.or.studentloan.app.R
import androidx.lifecycle.ViewModelStoreOwner

class SplashFragment : se5(R.layout.fragment_splash) {
    companion object {
        private const val ZERO = 0
    }

    private lateinit var binding: fn2

    /**
     * True while a showDialog dialog is open; it is cleared on dismiss and again just before the
     * dialog's action runs.
     */
    internal var isDialogShowing = false

    private var pendingTitle: String? = null
    private var pendingDescription: String? = null
    private var pendingUrl: String? = null
    internal var isSignatureChecked = false
    internal var mMessage = ""
    internal var mStartDate = ""
    internal var mEndDate = ""

    //ViewModel initialize block
    internal val viewModel: SplashViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        // The store lambda hands over this fragment's own viewModelStore, so the view model is
        // scoped to the fragment rather than its activity.
        m6.y(this, SplashViewModel::class, { (ownerProducer() as ViewModelStoreOwner).viewModelStore }, null)
    }
    /**
     * Read when a showDialog action fires: "S" calls P0, while "W" or any other value, including
     * the empty default, re-runs fetchSignature.
     */
    internal var nextAction = ""

    internal fun fetchSignature() {
        val isLoggedIn = viewModel.loginUseCase.a(Unit) as Boolean
        // A logged-in user skips the signature download and goes straight to
        // navigateToLoginOrHome; otherwise the signature file is requested, with bf5 built from
        // the view model as the callback.
        if (isLoggedIn) {
            navigateToLoginOrHome()
        } else {
            val model = viewModel
            model.signatureUseCase.b(mw2(ServerSettings.resolve("https://static.app-backend.example/signature.txt")), bf5(model))
        }
    }


    internal fun checkForUpdates() {
        is1.a = C1("LOAN_APPLICATION")
        // Example: "4.2.4" parses to 4*10000 + 2*100 + 4 = 40204; a server value of "4.3.0" gives
        // 40300, which is larger and leads to the forced-update dialog.
        val currentCode = parseVersion("4.2.4")
        // A missing server value becomes an empty string, which parses to 0, so no update is
        // forced.
        val expectedCode = parseVersion(S0("ANDROID_MAJOR_VERSION") ?: "")


        if (currentCode < expectedCode) {
            // When e0 is null, no dialog is shown and nothing else happens on this branch.
            e0?.let {
                xt1.b(it)
                    .apply {
                        h(getString(R.string.error_force_update_title))
                        g(getString(R.string.error_force_update))
                        i()
                        f(xe5(this@SplashFragment))
                    }
                    .a()
                    .show()
            }

        } else {
            if (C1("LOCATION")) {
                val model = viewModel
                model.locationUseCase.b(gv2(), ze5(model))
            } else {
                Y0().A(false)
                navigateNext()
            }
        }
    }

    private fun navigateToLoginOrHome() {
        val loggedIn = viewModel.loginUseCase.a(Unit) as Boolean
        // g1 runs only when both use cases return true; every other case takes the splashToLogin
        // route.
        if (loggedIn && viewModel.notificationUseCase.a(Unit) as Boolean) {
            g1()
        } else {
            e1(R.id.splashToLogin)
        }
    }

    internal fun navigateNext() {
        val isFirst = Y0().v()
        if (isFirst) {
            e1(R.id.splashToTutorial)
        } else {
            navigateToLoginOrHome()
        }
    }


    // Each dot-separated part, counted from the last, weighs 100 times more than the part after it;
    // parts that are not numbers count as 0.
    private fun parseVersion(s: String): Int {
        // The split is on literal dots, and trailing empty pieces are dropped, so "4.2." reads as
        // "4.2" and gives 402.
        val parts = s.split(Regex("\\.")).dropLastWhile(String::isEmpty).toTypedArray()
        var result = 0
        var mult = 0
        for (i in parts.indices.reversed()) {
            // The power is 10^(2*mult), so it is 1, 100, 10000 from the right. A part of 100 or
            // more reaches the next part's place: "1.100" and "2.0" both give 200.
            val power = if (mult > 0) 10.0.pow((mult + mult).toDouble()).toInt() else 1
            result += try {
                parts[i].toInt() * power
            } catch (nfe: NumberFormatException) {
                0
            }
            mult++
        }

        return result
    }


    internal fun showDialog(title: String, description: String) {
        val dialog = zt1(
            requireContext(),
            zt1.b(
                title = title,
                description = description,
                isAllowCancel = false,
                action = object : zt1.a {
                    override fun a() {
                        // The flag is cleared before the action, so fetchSignature or P0 can open
                        // a new dialog.
                        isDialogShowing = false
                        when (nextAction) {
                            "W" -> fetchSignature()
                            "S" -> P0()
                            else -> fetchSignature()
                        }
                    }
                }
            ),
            null
        )

        // The dialog has already been built at this point; a call made while another dialog is
        // open returns here without showing it.
        if (isDialogShowing) return

        isDialogShowing = true
        // This listener clears the flag on every close, including closes that never run the
        // action.
        dialog.setOnDismissListener {
            isDialogShowing = false
        }
        dialog.show()
    }

    override fun j1() {
        viewModel.locationResult.f(viewLifecycleOwner, pe5(this))
        viewModel.provinceDataResult.f(viewLifecycleOwner, ne5(this))
        viewModel.signatureResult.f(viewLifecycleOwner, qe5(this))
        viewModel.masterDataResult.f(viewLifecycleOwner, oe5(this))
        viewModel.loginResult.f(viewLifecycleOwner, re5(this))
    }

    override fun m1() {
        val view = requireView()
        // id always holds the view that is looked up next, so the exception below names the first
        // one that is missing.
        var id = R.id.icDslLogo
        val icDslLogo = view.findViewById<ImageView>(R.id.icDslLogo)
        if (icDslLogo != null) {
            id = R.id.tvSubTitle
            val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
            if (tvSubTitle != null) {
                id = R.id.tvTitle
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                if (tvTitle != null) {
                    id = R.id.tvVersion
                    val tvVersion = view.findViewById<TextView>(R.id.tvVersion)
                    if (tvVersion != null) {
                        // The root view is cast to ConstraintLayout; a different root type throws
                        // ClassCastException.
                        binding = fn2(view as ConstraintLayout, icDslLogo, tvSubTitle, tvTitle, tvVersion)
                        binding.b.text = getString(R.string.splash_screen_version, "4.2.4")

                        val url = ServerSettings.resolve("https://portal.app-backend.example/maintenance.txt")
                        val model = viewModel
                        // Binding the view starts the maintenance file request, with af5 built
                        // from the view model as the callback; the return that follows skips the
                        // missing-view exception.
                        model.maintenanceUseCase.b(mw2(url), af5(model))
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
