/*
 * Downloads a contract document from the stub into the app's files and checks that it is handed to
 * a viewer, with the borrower signed in through SignedInBorrower.fromLauncher before each test.
 * open launches LoanDocumentDownloadActivity directly with refID, statusCode and personType
 * extras. The success test waits for the document label and taps download. It then compares the
 * file in filesDir with the bytes DslLosDocumentAPI serves for the same document and checks the
 * viewer intent's Uri authority. The refusal test runs two cases in a loop, each in its own
 * scenario, and expects the error dialog to contain the stub's code.
 */
package com.valdenia.dsl.presentation.loandocument

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslLosDocumentAPI
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.StubServerRule
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** A contract's document made by the stand-in, downloaded into the app's files and handed to a viewer. */
@RunWith(AndroidJUnit4::class)
class LoanDocumentDownloadTest {
    /**
     * JUnit makes a new instance for each test, so the sign-in in start runs against a fresh stub
     * every time.
     */
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        SignedInBorrower.fromLauncher()
    }

    /**
     * shown goes through the activity's primary navigation fragment (the nav host) and then its
     * child's primary fragment, which gives the screen on top.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Opens the screen with the extras BaseFragment.navigateToDocumentDownload gives it. */
    private fun open(refId: String, statusCode: String, check: (LoanDocumentDownloadActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, LoanDocumentDownloadActivity::class.java)
            .putExtra("refID", refId).putExtra("statusCode", statusCode).putExtra("personType", "B")
        // use closes the scenario after check returns, so every assertion has to run inside check.
        ActivityScenario.launch<LoanDocumentDownloadActivity>(intent).use { it.onActivity(check) }
    }

    @Test
    fun theBorrowersContractIsDownloadedIntoTheFilesAndOpened() {
        open("CT-6700002", "CT_CMPLT") { activity ->
            val label = activity.findViewById<TextView>(R.id.tvDocumentLabel)
            // The label fills in only after the document list loads from the stub.
            assertTrue(AppDriver.settle { label.text.isNotEmpty() })
            assertEquals("loan_contract_with_consent_6700002.pdf", label.text.toString())
            activity.findViewById<android.view.View>(R.id.buttonDownload).performClick()
            // The file is expected in filesDir under the same name the label shows.
            val file = File(activity.filesDir, "loan_contract_with_consent_6700002.pdf")
            // A started activity is the sign that the download finished and the file was handed
            // on.
            assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
            // The stand-in's own bytes for the document the screen listed.
            val docId = (shown(activity) as LoanDocumentDownloadFragment).loanDocumentViewModel.errorMessage.value!!
            val api = SignedIn.retrofit(activity).create(DslLosDocumentAPI::class.java)
            // blockingFirst waits for the call's first emission, so the stub's bytes are in hand
            // before the comparison.
            val served = api.getLoanDocument("CT-6700002", docId, hashMapOf()).blockingFirst().body()!!.bytes()
            assertArrayEquals(served, file.readBytes())
            // The started intent carries the viewer intent under EXTRA_INTENT, which is how a
            // chooser wraps it.
            val viewer = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The viewer gets a content Uri from the app's FileProvider rather than a file path.
            assertEquals("th.or.studentloan.app.provider", viewer.data!!.authority)
        }
    }

    @Test
    fun aDocumentTheServerRefusesShowsItsCode() {
        // Another borrower's contract, then the borrower's own in a status it is no longer in.
        for ((refId, status, code) in listOf(
            Triple("CT-6700001", "CT_WAIT_E_SIGN_G", "403-LOS-0000021"),
            Triple("CT-6700002", "CT_WAIT_E_SIGN", "422-LOS-0000033")
        )) {
            // Each pair launches its own scenario, so a dialog from the first case cannot be
            // picked up by the second.
            open(refId, status) { _ ->
                assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
                val dialog = AppDriver.shownDialog()!!
                // Only the code has to appear in the description, so wording around it may change.
                assertTrue(dialog.findViewById<TextView>(R.id.tvDescription).text.contains(code))
                // The dialog is dismissed before the scenario closes, so the next iteration's
                // shownDialog cannot return it.
                dialog.dismiss()
            }
        }
    }
}
