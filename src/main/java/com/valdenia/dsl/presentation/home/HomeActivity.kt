/*
 * Hosts the signed-in home screen. It builds its view binding by hand and sets up a navigation
 * graph whose start screen depends on the user's role. It wires the bottom menu, tutorial overlay,
 * account row, push token and badge updates. onCreate must finish setupNavigation before onResume
 * runs, because navController is assigned there and openDeepLink uses it on every resume.
 * currentDestinationId, exitPending and menuResId are state shared between the back handling, the
 * menu switching and the helper listeners.
 */
package com.valdenia.dsl.presentation.home

import android.app.BadgeCountObserver
import android.app.BottomNavItemListener
import android.app.FcmTokenCallback
import android.app.GlobalFlags
import android.app.HomeBinding
import android.app.HomeDataCallback
import android.app.HomeNavigationListener
import android.app.HomeStateObserver
import android.app.None
import android.app.ResetFlagRunnable
import android.app.RoleItem
import android.app.ToolbarActivity
import android.app.TutorialBinding
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.navigateSafe
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.home.viewmodel.HomeViewModel
import th.or.studentloan.app.R

class HomeActivity : ToolbarActivity() {

    companion object {
        /**
         * Android never issues 0 as a resource id, so this matches none of the destination ids
         * checked in onBackPressed and updateMenu.
         */
        private const val NO_TAB = 0
    }

    /**
     * Inflates activity_home without a parent the first time binding is read. Any missing view
     * throws a NullPointerException naming its resource, so a layout that lacks one fails at once.
     */
    private val bindingLazy: Lazy<HomeBinding> = lazy {
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)

        // Looks up a view of the inflated layout and fails when the layout does not contain it
        fun <T : View> View.findRequiredViewById(id: Int): T =
            findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val bottomNavigation = view.findRequiredViewById<BottomNavigationView>(R.id.bottomNavigation)
        val imgLogoDsl = view.findRequiredViewById<ImageView>(R.id.imgLogoDsl)
        val layoutAccount = view.findRequiredViewById<LinearLayout>(R.id.layoutAccount)
        val navHostFragment = view.findRequiredViewById<FragmentContainerView>(R.id.navHostFragment)
        val toolbar = view.findRequiredViewById<Toolbar>(R.id.toolbar)
        // The root of the included tutorial layout is cast to ConstraintLayout and passed twice,
        // as the binding root and as layoutTutorial.
        val tutorial = run {
            val include = view.findRequiredViewById<View>(R.id.tutorial)
            val imgTutorial1 = include.findRequiredViewById<ImageView>(R.id.imgTutorial1)
            val imgTutorial2 = include.findRequiredViewById<ImageView>(R.id.imgTutorial2)
            val imgTutorial3 = include.findRequiredViewById<ImageView>(R.id.imgTutorial3)
            val imgTutorial4 = include.findRequiredViewById<ImageView>(R.id.imgTutorial4)
            val layoutTutorial = include as ConstraintLayout
            TutorialBinding(
                layoutTutorial,
                imgTutorial1,
                imgTutorial2,
                imgTutorial3,
                imgTutorial4,
                layoutTutorial
            )
        }
        val tvAccount = view.findRequiredViewById<TextView>(R.id.tvAccount)

        // The cast assumes activity_home has a ConstraintLayout root; any other root type throws
        // ClassCastException on first access.
        HomeBinding(
            view as ConstraintLayout,
            bottomNavigation,
            imgLogoDsl,
            layoutAccount,
            navHostFragment,
            toolbar,
            tutorial,
            tvAccount
        )
    }

    val binding get() = bindingLazy.value

    private val homeViewModelLazy = viewModels<HomeViewModel>()
    val homeViewModel get() = homeViewModelLazy.value

    override fun getBaseBinding() = binding

    override fun getToolbar() = binding.toolbar

    override fun getTitleRes() = R.string.home_nav_home

    private lateinit var navController: NavController

    /**
     * Cycles through 0 to 4: 0 means the overlay is hidden, and 1 to 4 name the tutorial image
     * being shown.
     */
    private var tutorialStep = 0

    var onAccountClick: () -> Unit = {}

    /**
     * Each tap on the overlay advances one step, and only while sessionStatus.isActive. Starting
     * from 0, five taps show images 1, 2, 3 and 4 in turn, then hide everything, reset to 0 and
     * clear isActive, so later taps do nothing.
     */
    private fun toggleTutorialStep() {
        if (!sessionStatus.isActive) return
        when (tutorialStep) {
            0 -> {
                binding.tutorial.layoutTutorial.toVisible()
                binding.tutorial.imgTutorial1.toVisible()
                tutorialStep = 1
            }

            1 -> {
                binding.tutorial.imgTutorial1.toGone()
                binding.tutorial.imgTutorial2.toVisible()
                tutorialStep = 2
            }

            2 -> {
                binding.tutorial.imgTutorial2.toGone()
                binding.tutorial.imgTutorial3.toVisible()
                tutorialStep = 3
            }

            3 -> {
                binding.tutorial.imgTutorial3.toGone()
                binding.tutorial.imgTutorial4.toVisible()
                tutorialStep = 4
            }

            4 -> {
                binding.tutorial.imgTutorial4.toGone()
                binding.tutorial.layoutTutorial.toGone()
                tutorialStep = 0
                sessionStatus.isActive = false
            }
        }
    }

    /**
     * Set by the first back press on a top-level screen, so that a second press while it is still
     * true closes the activity.
     */
    var exitPending = false

    /**
     * Tracks the menu that is currently inflated, so updateMenu rebuilds the bottom bar only when
     * the choice changes.
     */
    private var menuResId = R.menu.home_menu

    var currentDestinationId = NO_TAB

    fun updateMenu(role: RoleItem?) {
        // The guarantor menu is used only for a GUARANTOR or REPRESENTATIVE role held by a
        // non-employee. A null role has a null roleId and gets home_menu. For example,
        // REPRESENTATIVE with isEmployeeUser false gives home_menu_guarantor, while the same role
        // with isEmployeeUser true gives home_menu.
        val newMenuResId = if ((role?.roleId != "GUARANTOR" && role?.roleId != "REPRESENTATIVE") || GlobalFlags.isEmployeeUser) {
            R.menu.home_menu
        } else {
            R.menu.home_menu_guarantor
        }

        if (menuResId != newMenuResId) {
            // Clearing first stops the old items from staying alongside the newly inflated ones.
            binding.bottomNavigation.menu.clear()
            binding.bottomNavigation.inflateMenu(newMenuResId)
            menuResId = newMenuResId
        }

        // After a rebuild, this points the selection back at the settings tab when that screen is
        // showing.
        if (currentDestinationId == R.id.settingFragment) {
            binding.bottomNavigation.selectedItemId = R.id.settingFragment
        }
    }

    /**
     * Unlike updateMenu, this reads roleId from a non-null role. Any role id other than the three
     * listed starts on generalFragment.
     */
    private fun resolveStartDestination(): Int {
        val role = homeViewModel.getRoleUseCase.execute(Unit)
        return when (role.roleId) {
            "GUARANTOR" -> R.id.guarantorFragment
            "BORROWER" -> R.id.borrowerFragment
            "REPRESENTATIVE" -> R.id.representativeFragment
            else -> R.id.generalFragment // Default fallback
        }
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController

        // The start destination is set on the inflated graph before setGraph, so the first screen
        // shown already depends on the role.
        val navGraph = navController.navInflater.inflate(R.navigation.nav_main)
        navGraph.setStartDestination(resolveStartDestination())
        navController.setGraph(navGraph, null)

        setupBottomNavigation(navController)

        // Set after setupBottomNavigation, so this becomes the item-selected listener in force,
        // replacing any that call installed.
        binding.bottomNavigation.setOnItemSelectedListener(
            BottomNavItemListener(
                this,
            )
        )
        // A null tint list draws the menu icons in their own colours instead of tinting them.
        binding.bottomNavigation.itemIconTintList = null

        navController.addOnDestinationChangedListener(
            HomeNavigationListener(
                this,
            )
        )

        // The token request completes asynchronously, and its result is handed to
        // FcmTokenCallback.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            FcmTokenCallback(
                this,
            )
        )

        binding.tutorial.layoutTutorial.setOnClickListener {
            toggleTutorialStep()
        }

        binding.layoutAccount.setOnClickListener {
            onAccountClick()
        }

        updateMenu(homeViewModel.getRoleUseCase.execute(Unit))
        // Runs after the menu is chosen, so the notification tab exists in whichever menu was
        // inflated before it is selected.
        if (homeViewModel.checkNotificationUseCase.execute(Unit)) {
            binding.bottomNavigation.selectedItemId = R.id.notificationFragment
        }

        // Reads the "badge" int from each incoming bundle (0 if the key is absent) and passes it
        // to unreadCount, which onCreate observes for the badge.
        messagingHandler.bundleListener = {
            homeViewModel.unreadCount.k(it.getInt("badge"))
        }
    }

    /**
     * On the listed top-level screens, leaving takes two presses, because a single press only sets
     * exitPending and shows a toast. On any other screen, the press goes to the dispatcher for
     * normal back navigation.
     */
    override fun onBackPressed() {
        when (currentDestinationId) {
            R.id.homeFragment,
            R.id.serviceFragment,
            R.id.notificationFragment,
            R.id.settingFragment,
            R.id.borrowerFragment,
            R.id.guarantorFragment,
            R.id.representativeFragment,
            R.id.generalFragment -> {
                if (exitPending) {
                    finish()
                    return
                }

                exitPending = true
                Toast.makeText(this, R.string.back_again_exit, Toast.LENGTH_SHORT).show()
                // A ResetFlagRunnable for this activity is posted on the main thread to run 2000
                // ms later.
                Handler().postDelayed(
                    ResetFlagRunnable(
                        this,
                    ),
                    2000,
                )
            }

            else -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    @Suppress("Deprecation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DslException thrown while building navigation, for example by a role lookup, shows an
        // error whose action sends the user to login.
        try {
            setupNavigation()
        } catch (e: DslException) {
            showErrorWithDefaults(e.resultCode, e.description) {
                navigateToLogin()
            }
        }

        homeViewModel.unreadCount.observe(
            this,
            BadgeCountObserver(
                this,
            ),
        )

        mainViewModel.appState.observe(
            this,
            HomeStateObserver(
                this,
            ),
        )

        // Removes each top-level entry in filesDir every time this activity is created; listFiles
        // may return null, so the safe call skips that case.
        filesDir.listFiles()?.forEach { it.delete() }
    }

    override fun onResume() {
        super.onResume()
        // Requests the unread notification count again on every resume, with HomeDataCallback
        // receiving the result.
        homeViewModel.getNotificationUnreadUseCase.execute(
            None(),
            HomeDataCallback(
                homeViewModel,
            ),
        )
        openDeepLink()
    }

    /**
     * Opens the screen of the link DeepLinkActivity kept: the one that waited for the log-in, or
     * one that came while signed in (home resumes when DeepLinkActivity closes). The link is then
     * forgotten, so the next one starts from nothing; a notification is left to its tab.
     */
    private fun openDeepLink() {
        val link = mainViewModel.getDeepLinkUseCase.a(Unit)
        val values = link.deeplinkValue
        // contract and disbursement open their signing screens with ids taken from values; a
        // missing key puts null in the bundle. error shows the ERROR_MESSAGE master item for the
        // code, or an empty code if none is given.
        when (link.deeplinkAction) {
            "contract" -> navController.navigateSafe(
                R.id.actionToSignContract,
                bundleOf(
                    "nextTo" to R.id.nextToLoanSignContract,
                    "contractId" to values["contractId"],
                    "contractStatusCode" to values["contractStatusCode"],
                    "personTypeCode" to values["personTypeCode"]
                )
            )
            "disbursement" -> navController.navigateSafe(
                R.id.actionToSignDisbursement,
                bundleOf(
                    "nextTo" to R.id.nextToLoanSignDisbursement,
                    "disbursementId" to values["disbursementId"],
                    "disbursementStatusCode" to values["disbursementStatusCode"],
                    "personTypeCode" to values["personTypeCode"]
                )
            )
            "error" -> showErrorWithDefaults(
                values["code"].orEmpty(),
                masterDataViewModel.findMasterItem("ERROR_MESSAGE", values["code"])?.display
            ) {}
            else -> return
        }
        // Reached only for the three handled actions; any other action returns above and leaves
        // the stored link in place.
        mainViewModel.clearDeepLink()
    }

}
