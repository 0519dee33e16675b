package com.valdenia.dsl.presentation.registrationcovidcampaign

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import th.or.studentloan.app.R

/** A web view that keeps every script the app runs in it, as the page would receive them. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val scripts = mutableListOf<String>()

    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        scripts += script.orEmpty()
        super.evaluateJavascript(script, callback)
    }
}

/** The debt-restructuring page in the in-app web view, opened as nav_main's action opens it. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [RecordingWebView::class])
class DebtRestructuringWebviewTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        SignedInBorrower.fromLauncher()
    }

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun thePageGetsTheSignedInSessionAndItsLastPageClosesTheScreen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<DebtRestructuringWebviewActivity>(Intent(context, DebtRestructuringWebviewActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { shown(activity) is DebtRestructuringWebviewFragment })
                val webView = (shown(activity) as DebtRestructuringWebviewFragment).binding.wvDebtRestructuring
                val shadow = Shadow.extract<RecordingWebView>(webView)
                assertEquals("https://webapp.example/main", shadow.lastLoadedUrl)
                // The page starts: the client puts the session into its storage.
                shadow.webViewClient.onPageStarted(webView, shadow.lastLoadedUrl, null)
                val stored = shadow.scripts.mapNotNull {
                    Regex("setItem\\('([^']*)','([^']*)'\\)").find(it)?.destructured?.let { (k, v) -> k to v }
                }.toMap()
                assertEquals("1000012345", stored["accNo_mobile"])
                assertEquals("android", stored["platform_mobile"])
                // The access token is the one the stand-in issued to the borrower.
                val payload = String(Base64.decode(stored["accessToken_mobile"]!!.split('.')[1], Base64.URL_SAFE))
                assertTrue(payload, payload.contains("\"sub\":\"${SignedInBorrower.BORROWER}\""))
                // So is the refresh token that the log-in stored.
                assertTrue(stored.toString(), stored["refreshToken_mobile"].orEmpty().isNotEmpty())
                // The web application's last page hands back to the app, which closes the screen.
                shadow.webViewClient.onPageFinished(webView, "https://webapp.example/main-mobile")
                assertTrue(AppDriver.settle { activity.isFinishing })
            }
        }
    }
}
