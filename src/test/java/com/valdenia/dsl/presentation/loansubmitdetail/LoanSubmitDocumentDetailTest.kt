/*
 * Opens one application's detail through sign-in and the services tab, then its document row, and
 * checks both what the list shows and what a file's tap starts. The intent captured from the home
 * scenario is launched as LoanSubmitActivity, and LoanSubmitFromServices.openDetail opens the
 * detail. The test waits on the loan number "6800004242" before tapping layoutDocument. texts and
 * find walk the view tree depth first: texts gathers every TextView's text, and find returns the
 * first TextView whose text matches exactly, or null.
 */
package com.valdenia.dsl.presentation.loansubmitdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The application detail's document row: the application's documents by topic and type, as the stand-in holds them. */
@RunWith(AndroidJUnit4::class)
class LoanSubmitDocumentDetailTest {
    @get:Rule val stub = StubServerRule()

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Every text shown under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view under [view] showing [text]. */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theDocumentRowListsTheApplicationsDocumentsByTopicAndType() {
        var started: Intent? = null
        SignedIn.home("3400100567895", "Apply#2025").use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutLoan).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        ActivityScenario.launch<LoanSubmitActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                LoanSubmitFromServices.openDetail(activity)
                assertTrue(AppDriver.settle {
                    (shown(activity) as? LoanSubmitDetailFragment)?.binding?.tvLoanAppNo?.text?.toString() == "6800004242"
                })
                (shown(activity) as LoanSubmitDetailFragment).binding.layoutDocument.performClick()
                // This is a lambda, so each call reads the fragment shown at that moment rather
                // than one captured before it appeared.
                val list = { (shown(activity) as? LoanSubmitDocumentDetailFragment)?.binding?.rvDocument }
                // Comparing with true turns a missing list into false. "family_income.pdf"
                // appearing is taken as the sign that the list is filled.
                assertTrue(AppDriver.settle { list()?.let { texts(it).contains("family_income.pdf") } == true })
                // The texts are read once after the wait, and every expected text is checked
                // against this snapshot.
                val shownTexts = texts(list()!!)
                // The required marker is the document_required string formatted with the
                // document's name.
                listOf("เอกสารของผู้กู้ยืม", activity.getString(R.string.document_required, "สำเนาบัตรประจำตัวประชาชน"),
                    "id_card_borrower.pdf", "house_registration.jpg", "เอกสารของบิดามารดา", "family_income.pdf").forEach {
                    assertTrue("$it in $shownTexts", shownTexts.contains(it))
                }
                // A file's tap fetches it from the stand-in and hands it to a viewer.
                var file: View = find(list()!!, "family_income.pdf")!!
                // The matching TextView need not carry the click itself, so the loop climbs to the
                // nearest ancestor with a listener. The cast fails if no view up to the root has
                // one.
                while (!file.hasOnClickListeners()) file = file.parent as View
                file.performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                // The started intent carries the viewer under EXTRA_INTENT, the way a chooser
                // wraps its target.
                val viewer = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(Intent.ACTION_VIEW, viewer.action)
                // Only the end of the data URI is checked, so any path ending in the file's name
                // passes.
                assertTrue(viewer.data.toString().endsWith("family_income.pdf"))
            }
        }
    }
}
