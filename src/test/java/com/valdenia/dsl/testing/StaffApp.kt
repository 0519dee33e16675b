package com.valdenia.dsl.testing

import android.app.Activity
import android.app.LaunchPreferences
import android.content.ComponentName
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment
import com.valdenia.dsl.presentation.internal.internalnews.InternalNewsActivity
import com.valdenia.dsl.presentation.login.LoginFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/**
 * The staff part as a person reaches it: the staff entry on the launcher (the staff news), its
 * log-in item, the log-in form; the activities that the app starts, followed one to the next.
 */
object StaffApp {
    const val USER = "staff01"
    const val PASSWORD = "Staff@123"
    const val EMPLOYER_TAX_NO = "0105551234567"

    /**
     * The app has been started once from its own launcher entry (the start stores the master data
     * that the staff log-in reads its products from).
     */
    fun startedOnce() {
        LaunchPreferences(ApplicationProvider.getApplicationContext()).g(false)
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                val ok = AppDriver.settle(60_000) { shown(activity) is LoginFragment }
                if (!ok) println("STAFFDBG " + shown(activity) + " " + AppDriver.visibleTexts(activity))
                assertTrue(ok)
            }
        }
    }

    /** Starts the staff entry that the manifest puts on the launcher. */
    fun launchStaffEntry(): ActivityScenario<Activity> {
        AppDriver.installProviders()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val entry = context.packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo }
            .single { it.name == InternalNewsActivity::class.java.name }
        return ActivityScenario.launch(Intent(launcher).setComponent(ComponentName(entry.packageName, entry.name)))
    }

    /** The fragment that the activity's navigation host shows. */
    fun shown(activity: Activity): Fragment? =
        ((activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Waits for the activity that [activity] starts and launches it as Android would. */
    fun follow(activity: Activity): ActivityScenario<Activity> {
        var next: Intent? = null
        assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        return ActivityScenario.launch(next!!)
    }

    /** Fills the staff log-in form: user name, password, the product from the picker, the tax id (SLF). */
    fun fillLogin(activity: Activity, product: String, user: String = USER, password: String = PASSWORD, taxId: String? = null) {
        assertTrue(AppDriver.settle { shown(activity) is InternalLoginFragment })
        activity.findViewById<EditText>(R.id.edtInternalLoginUser)!!.setText(user)
        activity.findViewById<EditText>(R.id.edtPassword)!!.setText(password)
        activity.findViewById<DslSelect>(R.id.edtDuty)!!.performClick()
        AppDriver.settle(1) { false }
        val sheet = AppDriver.shownDialog()
        assertTrue(sheet != null)
        val row = AppDriver.visibleTexts(activity).first { "($product)" in it }
        clickText(sheet!!.window!!.decorView, row)
        AppDriver.settle(1) { false }
        if (taxId != null) activity.findViewById<EditText>(R.id.edtInternalLoginTaxId)!!.setText(taxId)
    }

    /** Opens the staff log-in from the news entry's menu and signs in with [product]; the staff home's scenario. */
    fun signedIn(product: String, taxId: String? = null): ActivityScenario<Activity> {
        startedOnce()
        lateinit var home: ActivityScenario<Activity>
        launchStaffEntry().use { news ->
            news.onActivity { newsActivity ->
                shadowOf(newsActivity).clickMenuItem(R.id.internalLoginBtn)
                follow(newsActivity).use { login ->
                    login.onActivity { loginActivity ->
                        fillLogin(loginActivity, product, taxId = taxId)
                        loginActivity.findViewById<TextView>(R.id.btnLogin)!!.performClick()
                        home = follow(loginActivity)
                    }
                }
            }
        }
        return home
    }

    fun clickText(root: android.view.View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: android.view.View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? android.view.View
            (v ?: root).performClick()
            return true
        }
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }
}
