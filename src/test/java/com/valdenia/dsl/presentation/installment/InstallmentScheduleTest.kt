/*
 * Checks the instalment schedule of the borrower account selected at sign-in, against the seed
 * data file of the stub server. `start` signs in from the launcher and keeps the selected account.
 * `open` then launches `InstallmentScheduleActivity` without extras, as the service menu does, so
 * the screen works from the stored selection. The first test compares the totals and the row count
 * with the seeded instalments, then filters by year through the header's picker. The second
 * selects another borrower's account and expects the retry view.
 */
package com.valdenia.dsl.presentation.installment

import android.app.Activity
import android.app.InstallmentScheduleAdapter
import android.app.UserAccount
import android.app.YearFilterBottomSheet
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.StubServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The instalment schedule of the signed-in borrower's selected account, as the stand-in keeps it. */
@RunWith(AndroidJUnit4::class)
class InstallmentScheduleTest {
    @get:Rule val stub = StubServerRule()
    /**
     * Set in `start` before each test; the refusal test copies it with a different account number.
     */
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * The activity's primary fragment is a nav host, and that host's primary child is the schedule
     * fragment, so two levels are followed; either level is null before the graph is set.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Opens the screen as the service menu's actionToInstallmentSchedule does: the activity, no extras. */
    private fun open(check: (InstallmentScheduleActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<InstallmentScheduleActivity>(Intent(context, InstallmentScheduleActivity::class.java))
            .use { it.onActivity(check) }
    }

    /** The seeded instalments of the account. */
    private fun seededInstalments(acctNo: String): List<JsonObject> =
        JsonParser.parseString(File("stubs/server/data/seed.json").readText()).asJsonObject.getAsJsonArray("accounts")
            .map { it.asJsonObject }.first { it["acctNo"].asString == acctNo }
            .getAsJsonArray("instalments").map { it.asJsonObject }

    @Test
    fun showsTheScheduleWithItsTotalsAndFiltersItByYear() {
        val instalments = seededInstalments(account.acctNo)
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? InstallmentScheduleFragment)?.binding?.rvInstallment?.adapter != null })
            val fragment = shown(activity) as InstallmentScheduleFragment
            val binding = fragment.binding
            // Totals are shown with grouping and two decimals: principals of 10000 and 2500.5 sum
            // to 12500.5, which is shown as "12,500.50".
            assertEquals(String.format("%,.2f", instalments.sumOf { it["principal"].asDouble }), binding.tvOriginalAmount.text.toString())
            assertEquals(String.format("%,.2f", instalments.sumOf { it["interest"].asDouble }), binding.tvTotalInterest.text.toString())
            val list = binding.rvInstallment
            // The adapter holds two more rows than there are instalments, and the header is the
            // row at position 0.
            assertTrue(AppDriver.settle { list.adapter!!.itemCount == instalments.size + 2 })

            // The header's year selector opens the year picker; 2567 (2024) keeps that year's instalment.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            val header = list.findViewHolderForAdapterPosition(0) as InstallmentScheduleAdapter.ScheduleHeaderViewHolder
            header.binding.tvSelectYear.performClick()
            assertTrue(AppDriver.settle { fragment.childFragmentManager.fragments.any { it is YearFilterBottomSheet } })
            val picker = fragment.childFragmentManager.fragments.first { it is YearFilterBottomSheet } as YearFilterBottomSheet
            val years = picker.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
            // The year list is laid out the same way, so every position has a holder for the
            // search below.
            years.measure(0, 0); years.layout(0, 0, 1080, 4000)
            val row = (0 until years.adapter!!.itemCount).map { years.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { it.findViewById<TextView>(R.id.tvYear).text == "2567" }
            row.performClick()
            // The picker shows Buddhist-era years and the seeded due dates are Gregorian, so 2567
            // is matched as 2567 − 543 = 2024.
            val inYear = instalments.filter { it["dueDate"].asString.startsWith("2024") }
            assertTrue(AppDriver.settle { list.adapter!!.itemCount == inYear.size + 2 })
            // `amountText` holds the selected year as the picker showed it.
            assertEquals("2567", fragment.amountText)
        }
    }

    @Test
    fun anAccountTheServerRefusesShowsRetryWithItsMessage() {
        // Another borrower's account, as if it were the one selected.
        SignedInBorrower.select(account.copy(acctNo = "1000099999"))
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? InstallmentScheduleFragment)?.binding?.retry?.root?.visibility == View.VISIBLE })
            val binding = (shown(activity) as InstallmentScheduleFragment).binding
            // The message comes from the server's refusal, so the test checks only that it is not
            // empty.
            assertTrue(binding.retry.messageText.text.isNotEmpty())
            assertEquals(View.GONE, binding.layoutSummaryContent.visibility)
        }
    }
}
