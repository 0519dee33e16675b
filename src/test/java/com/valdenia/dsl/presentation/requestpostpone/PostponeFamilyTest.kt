/*
 * Fills in a postponement for the family-care reason, adds one family member through the row's
 * pickers and checks the request the stub server records. familyMember gets the form from the
 * landing, types an income and fills the first member row except the birth date. Each test then
 * picks the birth date in one of two ways and calls send. send goes through Next and the
 * confirmation and returns the last request in the stub's list. The pickers are bottom sheets:
 * LoanSubmitSteps.pick handles most of them, and pickDay finds the day sheet's row by its text.
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.SelectionBottomSheetFragment
import android.app.UserAccount
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.presentation.request.RequestActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.PostponeFromLanding
import com.valdenia.dsl.testing.LoanSubmitSteps
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The postponement's family section through the first commit's row pickers (relation,
 * topic, birth year, month and day), up to the request the stand-in records.
 */
@RunWith(AndroidJUnit4::class)
class PostponeFamilyTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    private fun shown(activity: RequestActivity): Fragment? = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** The day sheet (a plain list of strings): the row reading [text] is tapped. */
    private fun pickDay(form: Fragment, select: View, text: String) {
        // The click is asserted to have been handled, because it is what adds the selection sheet
        // to the form's child fragments.
        assertTrue(select.performClick())
        var row: View? = null
        assertTrue(AppDriver.settle {
            // Takes the first sheet that is currently added, so a sheet that is still attached but
            // already dismissed is skipped.
            val sheet = form.childFragmentManager.fragments.filterIsInstance<SelectionBottomSheetFragment>().firstOrNull { it.isAdded }
            // Matches a row if any TextView anywhere inside it has exactly this text, found
            // through the recursive texts walk.
            row = sheet?.binding?.recyclerView?.let(LoanSubmitSteps::laidOut)?.firstOrNull { r -> texts(r).contains(text) }
            row != null
        })
        // The click happens outside settle; the settle lambda only finds the row and stores it in
        // row.
        row!!.performClick()
    }

    /** Focus on [field], type [text], then leave the field. */
    private fun type(field: DslEditText, text: String) {
        // Asserted, because the typed value is committed when focus leaves the field, and that
        // needs focus to have been taken first.
        assertTrue(field.editText.requestFocus())
        field.editText.setText(text)
        field.editText.clearFocus()
        // Checks that focus really left; otherwise the value typed would not have been committed.
        assertFalse(field.editText.hasFocus())
    }

    /**
     * Collects text depth-first in child order. EditText is a TextView, so typed text counts too;
     * views of other kinds give nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first laid-out child of the family member list; first() throws if the list has no rows.
     */
    private fun row(form: PostponeRequestFormFragment): View = LoanSubmitSteps.laidOut(form.binding.b.d).first()

    /** The landing's new postponement: the family reason, a salary, a person picked and typed in the first row. */
    private fun familyMember(activity: RequestActivity): PostponeRequestFormFragment {
        SignedInProfile.keep(activity)
        val form = PostponeFromLanding.choose(activity, "ดูแลบุคคลในครอบครัว")
        // The salary is typed straight into the field, and the first test checks it later as
        // incomeInfo.income.
        form.binding.b.c.editText.setText("9000")

        // Waits until the family list has exactly one row before the pickers are used on it.
        assertTrue(AppDriver.settle { form.binding.b.d.childCount == 1 })
        LoanSubmitSteps.pick(form, row(form).findViewById<View>(R.id.slRelation), "มารดา")
        LoanSubmitSteps.pick(form, row(form).findViewById<View>(R.id.slTopic), "อายุเกิน 60 ปี")
        // A typed field is kept when it loses focus.
        type(row(form).findViewById(R.id.etCitizenId), "3100600123450")
        type(row(form).findViewById(R.id.etName), "สมศรี")
        type(row(form).findViewById(R.id.etLastName), "ใจดี")
        // Next waits for the birth date: the topic needs it.
        assertFalse(form.binding.c.isEnabled)
        return form
    }

    /** Next, then Confirm on the confirmation: the request the stand-in recorded. */
    private fun send(activity: RequestActivity, form: PostponeRequestFormFragment): JsonObject {
        // Next becomes enabled only once the birth date is complete, so this wait also checks that
        // the date picks were accepted.
        assertTrue(AppDriver.settle { form.binding.c.isEnabled })
        form.binding.c.performClick()
        assertTrue(AppDriver.settle { (shown(activity) as? PostponeRequestFormConfirmFragment)?.view != null })
        shown(activity)!!.requireView().findViewById<View>(R.id.btnConfirmRequest).performClick()
        assertTrue(AppDriver.settle { (shown(activity) as? PostponeRequestCompleteFragment)?.view != null })
        // The new request is appended to the account's list, so last() is the one that was just
        // sent.
        return stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").last().asJsonObject
    }

    private fun launch(walk: (RequestActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // use closes the scenario when the block returns, including when an assertion inside it
        // fails.
        ActivityScenario.launch<RequestActivity>(Intent(context, RequestActivity::class.java)).use {
            it.onActivity(walk)
        }
    }

    @Test
    fun aFamilyMemberIsPickedRowByRowAndSentWithTheRequest() = launch { activity ->
        val form = familyMember(activity)
        // The year sheet lists years 543 higher than the year sent in dob. A member seventy years
        // back from the current year Y is picked as Y - 70 + 543, and dob starts with Y - 70.
        val year = Calendar.getInstance().get(Calendar.YEAR) - 70
        LoanSubmitSteps.pick(form, row(form).findViewById<View>(R.id.slYear), "${year + 543}")
        LoanSubmitSteps.pick(form, row(form).findViewById<View>(R.id.slMonth), "กุมภาพันธ์")
        // The day sheet holds plain strings, so LoanSubmitSteps.pick is not used here.
        pickDay(form, row(form).findViewById(R.id.slDay), "15")

        val sent = send(activity, form)
        assertEquals("LOOK_AFTER_FAMILY", sent["requestReason"].asString)
        // The family section is sent as an array under additionalInfo.lookAfterMember; this row is
        // element 0.
        val member = sent["additionalInfo"].asJsonObject["lookAfterMember"].asJsonArray[0] as JsonObject
        // The relation and topic picked by their labels in familyMember go out as the codes 02 and
        // 001.
        assertEquals("02", member["familyRelationCode"].asString)
        assertEquals("001", member["reason"].asString)
        assertEquals("3100600123450", member["cid"].asString)
        // The month picked by name becomes 02 in the date, and the day 15 is kept as is.
        assertEquals("$year-02-15", member["dob"].asString)
        assertEquals(9000.0, sent["additionalInfo"].asJsonObject["incomeInfo"].asJsonObject["income"].asDouble, 0.0)
    }

    /** The row's date choice (`DateFilterRadioListener`): with only the year known, the month and day go as 01. */
    @Test
    fun aMemberWhoseBirthYearAloneIsKnownIsSentBornOnTheFirstOfJanuary() = launch { activity ->
        val form = familyMember(activity)
        // Switches the row to year-only input. With this choice no month or day is picked, yet
        // Next still becomes enabled after the year alone.
        row(form).findViewById<RadioButton>(R.id.radioButtonY).performClick()
        val year = Calendar.getInstance().get(Calendar.YEAR) - 75
        LoanSubmitSteps.pick(form, row(form).findViewById<View>(R.id.slYear), "${year + 543}")

        val member = send(activity, form)["additionalInfo"].asJsonObject["lookAfterMember"].asJsonArray[0] as JsonObject
        assertEquals("3100600123450", member["cid"].asString)
        // With the year alone, the month and day go out as 01, so dob is that year followed by
        // 01-01.
        assertEquals("$year-01-01", member["dob"].asString)
    }
}
