/*
 * Runs the delete-account flow from the settings menu with FromSettings.open and
 * DeleteAccountActivity. deleteWithPin holds the shared steps: open the delete card, type the PIN
 * into the sheet, wait for the terms list, press continue, then press OK on the alert. The first
 * test expects the complete screen, then checks that a login through the auth API fails with an
 * HttpException. The second signs in a borrower whose accounts have unpaid instalments and expects
 * the failed screen. Retry goes back to the terms; after each instalment's paidPrincipal is set to
 * its principal in the rule's state, the same continue reaches the complete screen.
 */
package com.valdenia.dsl.presentation.deleteaccount

import android.app.AppModule
import android.app.LoginRequest2
import android.app.VerifyDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.FromSettings
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import th.or.studentloan.app.R

/**
 * Deleting the account from the settings menu: the PIN sheet, the terms from master data, the
 * confirmation, then the stand-in's answer.
 */
@RunWith(AndroidJUnit4::class)
class DeleteAccountTest {
    /**
     * The rule is set up before each test and torn down after it; test two edits its state through
     * stub.state().
     */
    @get:Rule val stub = StubServerRule()

    /** The delete card, the PIN, the terms' continue and OK on the alert. */
    private fun deleteWithPin(activity: DeleteAccountActivity, pin: String) {
        // Each step is awaited with settle, because every screen and dialog appears only after the
        // previous action's work is done.
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountFragment })
        val menu = LoginFlow.shown(activity) as DeleteAccountFragment
        // performClick returns true only when a click listener ran, so the assertion also catches
        // a card with no listener.
        assertTrue(activity.findViewById<View>(R.id.cvDeleteAccount).performClick())
        // The PIN sheet is found by its tag in the menu fragment's child manager. Waiting for its
        // view keeps the text from being set before pinView exists.
        assertTrue(AppDriver.settle { menu.childFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
        (menu.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText(pin)
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountTermConditionFragment })
        // The terms are the FEATURES_CONFIG REMOVE_USER_TC list.
        assertTrue(AppDriver.settle { activity.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 })
        assertTrue(activity.findViewById<View>(R.id.btnContinue).performClick())
        // OK sits on the shown alert dialog, so the wait is for a dialog with that button.
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
    }

    @Test
    fun aDeletedAccountCanNoLongerLogIn() =
        FromSettings.open(R.id.layoutDeleteAccount, DeleteAccountActivity::class.java) { activity ->
            // The e-mail settings are offered to borrowers and general users only.
            assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountFragment })
            assertEquals(View.GONE, activity.findViewById<View>(R.id.cvManageEmail).visibility)
            deleteWithPin(activity, "654321")
            assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountCompleteFragment })
            // runCatching turns the login's failure into a value. exceptionOrNull is null if the
            // login succeeded, which fails the next assertion.
            val refused = runCatching {
                // blockingGet blocks for the login's single result and rethrows its error.
                AppModule.provideAuthApi(SignedIn.retrofit(activity)).login(LoginRequest2("3100600123450", "Guar@1234")).blockingGet()
            }.exceptionOrNull()
            assertTrue(refused is HttpException)
        }

    @Test
    fun aBorrowerWithDebtIsRefusedAndOnceItIsPaidTheRetryGoesThrough() =
        FromSettings.open(R.id.layoutDeleteAccount, DeleteAccountActivity::class.java, "1101700203450", "Passw0rd!") { activity ->
            deleteWithPin(activity, "123456")
            assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountFailedFragment })
            // Retry goes back to the terms.
            activity.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountTermConditionFragment })
            // The account is still there.
            assertTrue(AppModule.provideAuthApi(SignedIn.retrofit(activity)).login(LoginRequest2("1101700203450", "Passw0rd!")).blockingGet().accessToken.isNotEmpty())
            // Once the debt is paid, the terms' continue goes through with the PIN given.
            for (acctNo in listOf("1000012345", "2000067890")) stub.state().accountByNo(acctNo).getAsJsonArray("instalments").forEach {
                // Every instalment of the two accounts gets paidPrincipal equal to its principal.
                // The JSON is changed in place in the rule's state, so the next server check sees
                // it.
                it.asJsonObject.addProperty("paidPrincipal", it.asJsonObject.get("principal").asDouble)
            }
            // The terms screen from the retry is still shown, so only continue and the alert's OK
            // are repeated.
            assertTrue(activity.findViewById<View>(R.id.btnContinue).performClick())
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountCompleteFragment })
        }
}
