/*
 * Runs the home screen's notification tab against a stub server in three end-to-end scenarios:
 * reading the one unread notification, a reload that fails after the session ends, and a tapped
 * push that opens once signed in. Each test signs in through SignedIn.home, which yields an
 * activity scenario closed by use, and inspects the activity inside onActivity. shown reads the
 * destination currently on screen, and openInbox waits for the first destination before it clicks
 * the tab. The tests also call the server API directly through SignedIn.retrofit, so they can
 * check server-side state before and after the UI acts.
 */
package com.valdenia.dsl.presentation.notification

import android.app.LogoutRequest
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.data.remote.DslPushAPI
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The notification tab of the home screen: the inbox, a notification opened and read, a failed load. */
@RunWith(AndroidJUnit4::class)
class NotificationTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Walks from the nav host fragment to its child manager's primary navigation fragment, which
     * is the destination on screen; it is null while the host or its first destination is not yet
     * attached.
     */
    private fun shown(activity: HomeActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun openInbox(activity: HomeActivity) {
        // Waits until the graph shows its first destination, so the tab view exists and a running
        // graph handles the click.
        assertTrue(AppDriver.settle(20_000) { shown(activity) != null })
        activity.findViewById<View>(R.id.notificationFragment).performClick()
        assertTrue(AppDriver.settle { shown(activity) is NotificationFragment })
    }

    @Test
    fun theGuarantorOpensTheUnreadNotificationAndTheServerHasItRead() {
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                val push = SignedIn.retrofit(activity).create(DslPushAPI::class.java)
                // Baseline read straight from the server: exactly one unread notification at
                // first, which must fall to 0 at the end.
                assertEquals(1, push.getNotificationUnread().blockingGet().unread)
                openInbox(activity)
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                // Waiting for a holder at position 0, rather than for itemCount alone, means the
                // row has been laid out and bound, so its views can be read.
                assertTrue(AppDriver.settle(20_000) { list.findViewHolderForAdapterPosition(0) != null })
                assertEquals(1, list.adapter?.itemCount)
                val row = list.findViewHolderForAdapterPosition(0)!!.itemView
                assertEquals("แจ้งผู้ค้ำประกัน", row.findViewById<TextView>(R.id.tvTitle).text.toString())
                // The row click navigates to the detail destination, which the next wait confirms.
                row.performClick()
                assertTrue(AppDriver.settle { shown(activity) is NotificationDetailFragment })
                assertEquals("แจ้งผู้ค้ำประกัน",
                    activity.findViewById<TextView>(R.id.tvTitle).text.toString())
                // Nothing stands in front of the detail; its toolbar shows the back arrow.
                assertNull(AppDriver.shownDialog())
                // displayOptions is a bit set; infix and binds tighter than !=, so this masks out
                // the up-arrow flag and tests that flag alone.
                assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
                // LOAN_DASHBOARD without a label from the server: no action button.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.btnAction).visibility)
                // Marking a notification read happens asynchronously after the detail opens, so
                // this polls the server for notification "4" until its isRead flag is set.
                assertTrue(AppDriver.settle { push.getNotificationById("4").blockingGet().isRead })
                assertEquals(0, push.getNotificationUnread().blockingGet().unread)
            }
        }
    }

    @Test
    fun aLoadTheServerRefusesShowsRetryInsteadOfTheList() {
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                openInbox(activity)
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                // The list must load successfully once, so the retry view starts GONE because of a
                // success and not by default.
                assertTrue(AppDriver.settle(20_000) { (list.adapter?.itemCount ?: 0) > 0 })
                assertEquals(View.GONE, activity.findViewById<View>(R.id.retry).visibility)
                // The server ends the session (as a log-out elsewhere does) before the tab loads again.
                val session = ViewModelProvider(activity)[MainViewModel::class.java]
                // blockingAwait makes the server-side logout finish before the reload is
                // triggered.
                SignedIn.retrofit(activity).create(DslAuthAPI::class.java)
                    .logout(LogoutRequest(session.getSession().getStatusMessage()!!, "device")).blockingAwait()
                // performClick runs the listener even though the retry container is GONE, so
                // tapping it here starts another load.
                activity.findViewById<View>(R.id.tvRetry).performClick()
                // With the session ended, the reload fails and the retry container becomes
                // visible.
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.retry).visibility == View.VISIBLE })
            }
        }
    }

    @Test
    fun aTappedPushOpensItsNotificationOnceSignedIn() {
        // The platform starts the launcher with the message's data as extras when a push is tapped.
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // The launch intent carries the same extras the platform would attach for a tapped push:
        // messageId, title and body.
        val tap = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("messageId", "4").putExtra("title", "Pushed title").putExtra("body", "Pushed body")
        AppDriver.installProviders()
        // The launcher scenario is closed at once; the test checks only that these extras still
        // lead to the detail after the separate sign-in below.
        androidx.test.core.app.ActivityScenario.launch<android.app.Activity>(tap).use { }
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { shown(activity) is NotificationDetailFragment })
                // The title comes from the push extras ("Pushed title"), not from a server record.
                assertEquals("Pushed title", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
            }
        }
    }
}
