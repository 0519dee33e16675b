/*
 * Robolectric UI tests of AccountInfoActivity, run against the server that StubServerRule
 * provides. Each test signs the borrower in before it starts and launches the activity with a bare
 * intent. It reaches the fragment on screen through two levels of primary navigation fragments. It
 * then checks either the selected account's number and amounts, or an error dialog carrying the
 * server's code when the server refuses the account.
 */
package com.valdenia.dsl.presentation.accountinfo

import android.app.Activity
import android.app.UserAccount
import android.content.Intent
import android.view.View
import android.widget.TextView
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
import th.or.studentloan.app.R

/** The account information of the signed-in borrower's selected account, from the stand-in's data. */
@RunWith(AndroidJUnit4::class)
class AccountInfoTest {
    /**
     * JUnit applies the rule around each test, so every test gets its own server and the account
     * data that server serves.
     */
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        // The account returned here supplies the expected number and total debt, so it must be set
        // before any launch.
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * The activity's primary navigation fragment is the nav host, and the screen shown is that
     * host's own primary navigation fragment; the result is null while either level has none yet.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun open(check: (AccountInfoActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // use closes the scenario once check returns, so each open is a full launch and teardown.
        ActivityScenario.launch<AccountInfoActivity>(Intent(context, AccountInfoActivity::class.java)).use { scenario ->
            scenario.onActivity(check)
        }
    }

    @Test
    fun showsTheSelectedAccountWithWhatItOwes() {
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AccountInfoFragment)?.binding?.e?.b?.visibility == View.GONE })
            val binding = (shown(activity) as AccountInfoFragment).binding
            assertEquals(account.acctNo, binding.b.l.text.toString())
            // What it takes to pay the account off is the listed total debt, computed by the stand-in.
            assertEquals(String.format("%,.2f", account.totalDebt), binding.c.k.text.toString())
            // Both fields must show the same total: %,.2f groups thousands and keeps two decimals,
            // so 12345.6 reads 12,345.60.
            assertEquals(String.format("%,.2f", account.totalDebt), binding.c.j.text.toString())
        }
    }

    @Test
    fun anAccountTheServerRefusesShowsItsCodeAndOkClosesTheScreen() {
        // Another borrower's account, as if it were the one selected.
        SignedInBorrower.select(account.copy(acctNo = "1000099999"))
        open { activity ->
            assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
            val dialog = AppDriver.shownDialog()!!
            // The refusal dialog's description must carry the server's error code for an account
            // not owned by the borrower.
            assertTrue(dialog.findViewById<TextView>(R.id.tvDescription).text.contains("403-DMS-0000041"))
            assertEquals(View.GONE, (shown(activity) as AccountInfoFragment).binding.e.b.visibility)
            dialog.findViewById<View>(R.id.buttonOk).performClick()
            // Pressing OK must finish the activity, and settle polls until isFinishing turns true.
            assertTrue(AppDriver.settle { activity.isFinishing })
        }
    }
}
