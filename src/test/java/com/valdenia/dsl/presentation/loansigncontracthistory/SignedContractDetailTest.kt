/*
 * Drives the guarantor's path from the home screen's services tab to the detail of a signed
 * contract, with the server answered by the rule's stub. historyFromServices signs in, opens the
 * services tab and taps the contract-history item, then returns the intent that tap started. The
 * test launches that intent itself as a new scenario, because Robolectric only records started
 * activities. Each wait goes through AppDriver.settle inside assertTrue, so a wait that never
 * comes true fails the test at that step.
 */
package com.valdenia.dsl.presentation.loansigncontracthistory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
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
 * From the services tab's signed-contract history the guarantor opens a complete contract and
 * reads its detail as the server keeps it.
 */
@RunWith(AndroidJUnit4::class)
class SignedContractDetailTest {
    @get:Rule val stub = StubServerRule()

    /** The intent the services tab's history row starts for this user. */
    private fun historyFromServices(citizenId: String, password: String): Intent {
        var started: Intent? = null
        SignedIn.home(citizenId, password).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                // The history item lives on ServiceFragment, so it is tapped only once the nav
                // host's primary fragment is that screen.
                assertTrue(AppDriver.settle {
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        ?.childFragmentManager?.primaryNavigationFragment is ServiceFragment
                })
                activity.findViewById<View>(R.id.layoutSignContractHistory).performClick()
                // Robolectric's nextStartedActivity removes the intent from its queue, so the
                // intent is kept in started the moment it appears; asking again later would return
                // null.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        // Not null when reached: the wait above fails the test first if no activity was started.
        return started!!
    }

    @Test
    fun theGuarantorOpensASignedContractAndSeesItsDetail() {
        ActivityScenario.launch<LoanSignContractHistoryActivity>(historyFromServices("3100600123450", "Guar@1234")).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    ((LoginFlow.shown(activity) as? LoanSignContractHistoryFragment)
                        ?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
                })
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnDetail).performClick()
                // The branch name is the last thing waited for; after it, the detail fragment's
                // bindings are read directly.
                assertTrue(AppDriver.settle(20_000) {
                    (LoginFlow.shown(activity) as? LoanSignContractDetailFragment)
                        ?.view?.findViewById<TextView>(R.id.tvBranchName)?.text?.toString() == "สาขาสีลม"
                })
                val detail = LoginFlow.shown(activity) as LoanSignContractDetailFragment
                assertEquals("ธนาคารกรุงไทย", detail.binding.account.tvBankName.text.toString())
                assertEquals("สมชาย ใจดี", detail.binding.account.tvAccountName.text.toString())
                // For this signed contract the guarantor section is shown and the edit button is
                // hidden.
                assertEquals(View.VISIBLE, detail.binding.guarantor.rootView.visibility)
                assertEquals(View.GONE, detail.binding.buttonEdit.visibility)
            }
        }
    }
}
