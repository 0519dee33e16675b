/*
 * Drives an application sent back by the institute from the services tab to the edit-instalment
 * screen. The test first rewrites loan application LA-2025-0042 on the stub: status LN_EDIT, plus
 * a documentCorrection holding the institute's remark and two checked documents, one failed and
 * one passed. It then captures and launches the loan activity, opens the detail and presses next.
 * It checks the remark and that only the failed document is listed, then follows Edit to the
 * academy step.
 */
package com.valdenia.dsl.presentation.loansubmit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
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

/**
 * The edit-instalment screen: an application the institute sent back opens it from the
 * detail's next button; it shows the institute's remark and the documents to correct, and Edit
 * goes on to the application's first step.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitEditInstTest {
    @get:Rule val stub = StubServerRule()

    /**
     * The screen in the nav host is its primary navigation fragment, or null when the host is not
     * found.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun theInstitutesCorrectionsShowAndEditGoesOnToTheFirstStep() {
        val app = stub.state().loanApp("LA-2025-0042")
        // The detail screen is awaited below with status LN_EDIT before its next button is
        // pressed.
        app.addProperty("appStatusCode", "LN_EDIT")
        // Only D1 has verifyResultFlag false, so it alone should be listed, with its reason; D2
        // passed, with an empty reason.
        app.add("documentCorrection", JsonParser.parseString(
            """{"remarkByInstitue": "แก้ไขเกรดเฉลี่ย", "item": [
                {"topicID": "T1", "docType": "D1", "verifyFailReason": "ภาพไม่ชัด", "verifyFailReasonCode": "99", "verifyResultFlag": false},
                {"topicID": "T1", "docType": "D2", "verifyFailReason": "", "verifyFailReasonCode": "01", "verifyResultFlag": true}]}"""
        ))
        var started: Intent? = null
        SignedIn.home("3400100567895", "Apply#2025").use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutLoan).performClick()
                // peekNextStartedActivity waits without taking the intent from the queue;
                // nextStartedActivity on the next line takes it.
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        ActivityScenario.launch<LoanSubmitActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                LoanSubmitFromServices.openDetail(activity)
                // Waits until the detail has read the status set on the stub, so the next button
                // acts on the LN_EDIT application.
                assertTrue(AppDriver.settle { (shown(activity) as? LoanSubmitDetailFragment)?.loanStatus == "LN_EDIT" })
                (shown(activity) as LoanSubmitDetailFragment).binding.buttonNext.performClick()
                // The fragment's view must exist before its binding is used.
                assertTrue(AppDriver.settle { (shown(activity) as? LoanSubmitEditInstFragment)?.view != null })
                val edit = shown(activity) as LoanSubmitEditInstFragment
                assertTrue(AppDriver.settle { edit.binding.remark.remarkView.text.toString() == "แก้ไขเกรดเฉลี่ย" })
                // Only the document that failed verification is listed, with the institute's own reason.
                assertTrue(AppDriver.settle { AppDriver.visibleTexts(activity).any { it.contains("ภาพไม่ชัด") } })
                // One item, because the passed document is left out.
                assertEquals(1, edit.binding.documentList.adapter!!.itemCount)
                edit.binding.buttonEdit.performClick()
                // Edit leads on to the application's first step, the academy screen.
                assertTrue(AppDriver.settle(5_000) { shown(activity) is LoanSubmitAcademyFragment })
            }
        }
    }
}
