/*
 * Signs a borrower in against the stub server before each test. It then launches
 * AccountHistoryActivity with a bare intent and inspects the fragment shown by the nested
 * navigation host. Expected values are read from the same stubs/server/data/seed.json the server
 * uses, so the checks follow the seed rather than fixed numbers. One test runs through the list,
 * the year filter and the receipt download in that order, reusing the filtered list. The other
 * selects an account number the server rejects and checks the error layout.
 */
package com.valdenia.dsl.presentation.accounthistory

import android.app.Activity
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
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The statement of the signed-in borrower's selected account, as the stand-in keeps it. */
@RunWith(AndroidJUnit4::class)
class AccountHistoryTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        // The returned account is the selected one. Its acctNo keys the seed lookup and the
        // altered copy in the second test.
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * The screen sits two fragment managers deep: first the activity's navigation host, then that
     * host's current child.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Opens the screen as the dashboard's actionToAccountHistory does: the activity, no extras. */
    private fun open(check: (AccountHistoryActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<AccountHistoryActivity>(Intent(context, AccountHistoryActivity::class.java))
            .use { it.onActivity(check) }
    }

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates no view holders until it is laid out. The tall 1080 by 8000 box
        // lets every row bind, and the !! fails the test if a row was not laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * The seed is read relative to the working directory. first throws NoSuchElementException if
     * no account has this acctNo.
     */
    private fun seededTransactions(acctNo: String): List<JsonObject> =
        JsonParser.parseString(File("stubs/server/data/seed.json").readText()).asJsonObject.getAsJsonArray("accounts")
            .map { it.asJsonObject }.first { it["acctNo"].asString == acctNo }
            .getAsJsonArray("transactions").map { it.asJsonObject }

    @Test
    fun listsTheStatementFiltersItByYearAndOpensAReceipt() {
        val paid = seededTransactions(account.acctNo)
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AccountHistoryFragment)?.binding?.recyclerView?.adapter?.itemCount == paid.size })
            val fragment = shown(activity) as AccountHistoryFragment
            val list = fragment.binding.recyclerView
            // Newest first, each with the amount the stand-in booked.
            val newest = paid.maxByOrNull { it["date"].asString }!!
            // The top row must be the latest-dated transaction, formatted with grouping separators
            // and two decimals in the default locale; for example, 12345.5 becomes 12,345.50 under
            // an English locale.
            assertEquals(String.format("%,.2f", newest["amount"].asDouble), rows(list)[0].findViewById<TextView>(R.id.tvAmount).text.toString())

            // The year filter keeps the payments of 2566 (2023).
            fragment.binding.buttonFilterByYear.performClick()
            // The picker is added to the fragment's child manager, so the test waits for it there
            // before using its dialog.
            assertTrue(AppDriver.settle { fragment.childFragmentManager.fragments.any { it is YearFilterBottomSheet } })
            val picker = fragment.childFragmentManager.fragments.first { it is YearFilterBottomSheet } as YearFilterBottomSheet
            // The label 2566 is the Buddhist-era year, 543 more than 2023, so the seed's dates are
            // matched by their 2023 prefix.
            rows(picker.dialog!!.findViewById(R.id.recyclerView)).first { it.findViewById<TextView>(R.id.tvYear).text == "2566" }.performClick()
            val in2023 = paid.filter { it["date"].asString.startsWith("2023") }
            // The same RecyclerView is updated in place, so list now holds only the 2023 payments.
            assertTrue(AppDriver.settle { list.adapter!!.itemCount == in2023.size })
            assertEquals("2566", fragment.binding.textSelectedYear.text.toString())

            // The receipt button saves the stand-in's receipt and hands it to a viewer.
            rows(list)[0].findViewById<View>(R.id.btnDownload).performClick()
            // Row 0 is expected to be in2023[0], the seed's first 2023 entry. Its receiptID names
            // the file saved under filesDir.
            val receipt = File(activity.filesDir, "receipt_${in2023[0]["receiptID"].asString}.pdf")
            assertTrue(AppDriver.settle { receipt.exists() })
            // Every PDF file starts with the %PDF header, so this checks that PDF bytes were
            // written and not just an empty file.
            assertTrue(String(receipt.readBytes()).startsWith("%PDF"))
            val viewer = shadowOf(activity.application).nextStartedActivity
            // The saved receipt is offered through a chooser intent rather than sent to one fixed
            // viewer.
            assertEquals(Intent.ACTION_CHOOSER, viewer.action)
        }
    }

    @Test
    fun anAccountTheServerRefusesShowsRetryInPlaceOfTheHeader() {
        // Selects a copy of the signed-in account with only acctNo changed to 1000099999, before
        // the screen opens.
        SignedInBorrower.select(account.copy(acctNo = "1000099999"))
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AccountHistoryFragment)?.binding?.retry?.root?.visibility == View.VISIBLE })
            val binding = (shown(activity) as AccountHistoryFragment).binding
            // While retry is visible, the header is removed from the layout with GONE, not just
            // hidden behind it.
            assertEquals(View.GONE, binding.containerHeader.visibility)
        }
    }
}
