package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.AlertDialogComponent
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitDraftWalk
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The loan application's confirm step and completion: after the parents, the draft's borrower
 * reads the application back, gives her consent and sends it; the completion follows.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitConfirmTest {
    @get:Rule val stub = StubServerRule()

    /** Walks the draft to the confirm step, the parents saved with the mother as representative. */
    private fun toConfirm(check: (android.app.Activity, LoanSubmitConfirmFragment) -> Unit) =
        LoanSubmitDraftWalk.toParents { activity, step ->
            LoanSubmitDraftWalk.fillBothParents(step)
            step.binding.representative.radioButtonMotherInfo.performClick()
            step.binding.btnNext.performClick()
            val confirm = { LoanSubmitFromServices.shown(activity) as? LoanSubmitConfirmFragment }
            assertTrue(AppDriver.settle { confirm()?.view != null && confirm()!!.binding.loading.rootView.visibility == View.GONE })
            check(activity, confirm()!!)
        }

    @Test
    fun theDraftIsConfirmedAndSent() {
        toConfirm { activity, form ->
            // the study period the education step saved, and the father's card by its name
            assertEquals("4 ปี", form.binding.education.tvAge.text.toString())
            assertEquals("เลขบัตรประจำตัวประชาชน", form.binding.layoutFather.layoutFatherInfo.tvCardType.text.toString())
            // the borrower's title code (003, as the profile holds it) named from LOS_TITLE_BORROWER
            assertEquals("นาย ร่างไว้ ยื่นต่อ", form.binding.borrower.tvFullName.text.toString())
            // next stays off until the consent is ticked
            assertTrue(!form.binding.buttonNext.isEnabled)
            form.binding.confirm.layoutCheckBoxLegal.performClick()
            form.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanSubmitCompleteFragment })
            assertEquals("LN_CFM_MOI", stub.state().loanApp("LA-2025-0077").get("appStatusCode").asString)
        }
    }

    @Test
    fun aSubmitTheStandInRefusesShowsItsErrorAndKeepsTheStep() {
        toConfirm { activity, form ->
            // the education part is gone from the draft by the time it is sent
            stub.state().loanApp("LA-2025-0077").remove("academicInfo")
            form.binding.confirm.layoutCheckBoxLegal.performClick()
            form.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { AppDriver.shownDialog() is AlertDialogComponent })
            val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
            assertTrue(text, text.contains("ยังไม่ได้บันทึกข้อมูลการศึกษา"))
            assertEquals("LN_DFT", stub.state().loanApp("LA-2025-0077").get("appStatusCode").asString)
            assertTrue(LoanSubmitFromServices.shown(activity) === form)
        }
    }
}
