/*
 * Checks how links opened from outside the app reach their screens. open builds DeepLinkActivity
 * from an ACTION_VIEW intent limited to the app's package, then returns the intent that activity
 * started, together with the session's draft values plus its step label under the key step. The
 * tests pair open with SignedIn.home: a link parsed before sign-in must start LoginActivity, and
 * after sign-in the home activity must start the link's screen, which started waits for. While
 * home is signed in, the scenario moves to STARTED before each open and back to RESUMED
 * afterwards, and home is then expected to act on the new link.
 */
package com.valdenia.dsl.presentation.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractActivity
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementActivity
import com.valdenia.dsl.presentation.login.LoginActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A link opened from outside the app: its parameters wait in the session, login comes first; the
 * home screen then opens the link's screen, as it does for a link that comes while signed in.
 */
@RunWith(AndroidJUnit4::class)
class DeepLinkTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Returns the next started intent, or null if none was started, and a map snapshot of the
     * session. The step pair is added last, so it overrides any draft value stored under the key
     * step.
     */
    private fun open(link: String): Pair<Intent?, Map<String, String>> {
        AppDriver.installProviders()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // As the system starts the app for a link: the filter in the manifest picks the activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        // Only create() runs, so the activity is neither started nor resumed. The session must
        // already hold the link's values by the end of onCreate.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).create().get()
        // The values are read through the link activity's own MainViewModel, right after create.
        val session = ViewModelProvider(activity)[MainViewModel::class.java].getSession()
        return shadowOf(activity).nextStartedActivity to (session.getDraftValues() + ("step" to session.getStepLabel()))
    }

    /** The activity of [target] that [activity] starts, once it does. */
    private fun started(activity: Activity, target: Class<*>): Intent {
        var intent: Intent? = null
        assertTrue(AppDriver.settle(20_000) {
            // Each round pops one started intent. An intent for another activity is dropped, and
            // the elvis then keeps the current value of intent.
            intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == target.name } ?: intent
            intent != null
        })
        return intent!!
    }

    @Test
    fun aContractLinkOpensTheContractAfterLoginAndLinksWhileSignedInOpenTheirScreens() {
        // The link spells contractID with a capital ID, while the session and the contract screen
        // use contractId.
        val (started, values) = open("dslapp://open?contractID=C-77&contractStatusCode=CT_WAIT_E_SIGN_G&personTypeCode=G")
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
        // step is contract because the link has contractID and no code parameter.
        assertEquals("contract", values["step"])
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { home ->
                val contract = started(home, LoanSignContractActivity::class.java)
                assertEquals("C-77", contract.getStringExtra("contractId"))
                assertEquals("CT_WAIT_E_SIGN_G", contract.getStringExtra("contractStatusCode"))
                assertEquals("G", contract.getStringExtra("personTypeCode"))
            }
            // Signed in, a link comes in front of the home screen and goes; the contract's values are gone.
            scenario.moveToState(Lifecycle.State.STARTED)
            // The intent from open is ignored here; only the session map is checked.
            val (_, disbursement) = open("dslapp://open?disbursementID=D-5&disbursementStatusCode=DB_WAIT&personTypeCode=A")
            assertEquals(null, disbursement["contractId"])
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity { home ->
                val signing = started(home, LoanSignDisbursementActivity::class.java)
                assertEquals("D-5", signing.getStringExtra("disbursementId"))
                assertEquals("DB_WAIT", signing.getStringExtra("disbursementStatusCode"))
            }
            scenario.moveToState(Lifecycle.State.STARTED)
            // This link has only a code. The check is that some text visible on home contains E01.
            open("dslapp://open?code=E01")
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity { home -> assertTrue(AppDriver.settle { AppDriver.visibleTexts(home).any { "E01" in it } }) }
        }
    }

    @Test
    fun anErrorCodeWinsOverTheOtherParametersAndADisbursementLinkKeepsItsStatus() {
        // Both code and contractID are given. step becomes error, code is kept and contractId is
        // absent, so code is handled before the other parameters.
        val (_, error) = open("dslapp://open?code=E01&contractID=C-1")
        assertEquals("error", error["step"])
        assertEquals("E01", error["code"])
        assertEquals(null, error["contractId"])
        // The disbursement link is parsed on its own, and its status code is kept under
        // disbursementStatusCode.
        val (_, disbursement) = open("dslapp://open?disbursementID=D-5&disbursementStatusCode=DB_WAIT&personTypeCode=A")
        assertEquals("disbursement", disbursement["step"])
        assertEquals("D-5", disbursement["disbursementId"])
        assertEquals("DB_WAIT", disbursement["disbursementStatusCode"])
    }
}
