/*
 * Drives the parent step of a draft loan application through LoanSubmitDraftWalk.toParents and
 * checks what reaches the server state held by the StubServerRule. One test fills both parents,
 * picks the father as representative and reads back the saved parentInfo. The other test blanks
 * the father's citizen ID and chooses no representative, then checks that the step stays on screen
 * and nothing is saved. Every read of saved data goes through AppDriver.settle, which polls the
 * condition instead of reading right after the click.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitDraftWalk
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The loan application's parent step: the draft's borrower goes from the personal step to
 * the parents, fills the father and the mother, names the father as representative and saves.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitParentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theDraftsBorrowerSavesTheParents() {
        LoanSubmitDraftWalk.toParents { _, step ->
            LoanSubmitDraftWalk.fillBothParents(step)
            // Choosing the father radio button is what makes the saved representative come back as
            // "F" below.
            step.binding.representative.radioButtonFatherInfo.performClick()
            step.binding.btnNext.performClick()
            val app = stub.state().loanApp("LA-2025-0077")
            // Waits until parentInfo appears on the draft; a read made straight after the next
            // click could find nothing yet.
            assertTrue(AppDriver.settle { app.has("parentInfo") })
            val saved = app.getAsJsonObject("parentInfo")
            assertEquals("F", saved.get("representative").asString)
            assertEquals("01", saved.get("parentMaritalStatusCode").asString)
            val father = saved.getAsJsonObject("fatherInfo")
            assertEquals("3100500111221", father.get("cid").asString)
            assertEquals("สมชาย", father.get("firstNameTh").asString)
            assertEquals("00", father.get("personalStatusCode").asString)
            assertEquals("3100500222332", saved.getAsJsonObject("motherInfo").get("cid").asString)
        }
    }

    @Test
    fun anEmptyCardNumberOrNoRepresentativeKeepsTheStep() {
        LoanSubmitDraftWalk.toParents { activity, step ->
            LoanSubmitDraftWalk.fillBothParents(step)
            // Clearing only the father's citizen ID after both parents are filled leaves one empty
            // field, so the error checked below comes from that field.
            step.binding.father.cvUserInfoFather.binding.etCitizenId.editText.setText("")
            step.binding.btnNext.performClick()
            val error = step.binding.father.cvUserInfoFather.binding.etCitizenId.errorView
            assertTrue(AppDriver.settle { error.text.isNotEmpty() })
            // No representative radio button is clicked in this test, so its error line is
            // expected to be visible as well.
            assertEquals(View.VISIBLE, step.binding.representative.tvRadioError.visibility)
            // Neither failure may reach the server: the draft still has no parentInfo, and the
            // shown step is the same fragment instance.
            assertFalse(stub.state().loanApp("LA-2025-0077").has("parentInfo"))
            assertTrue(LoanSubmitFromServices.shown(activity) === step)
        }
    }
}
