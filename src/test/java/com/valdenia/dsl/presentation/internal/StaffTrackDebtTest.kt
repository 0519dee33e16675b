/*
 * Checks the LCS debt-tracking screen opened from the home's third menu. trackDebt signs in as
 * LCS, opens the menu, checks that InternalTrackDebtActivity is shown and passes it to the test's
 * check. With the first collector role, the grid holds one set of labels. Picking the supervisor
 * role from the role selector's dialog reloads the grid with a set that adds one label and drops
 * another. Each test waits until the grid has items before reading the texts.
 */
package com.valdenia.dsl.presentation.internal

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StaffApp
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** Debt tracking (LCS): the home's menu opens the task counts of the staff member's collector role. */
@RunWith(AndroidJUnit4::class)
class StaffTrackDebtTest {
    @get:Rule val stub = StubServerRule()

    private fun trackDebt(check: (Activity) -> Unit) {
        StaffApp.signedIn("LCS").use { home ->
            home.onActivity { homeActivity ->
                val menu = homeActivity.findViewById<View>(R.id.layoutInternalHomeMenu3)!!
                assertTrue(AppDriver.settle { menu.isShown })
                menu.performClick()
                StaffApp.follow(homeActivity).use { screen ->
                    screen.onActivity { activity ->
                        assertTrue(activity is InternalTrackDebtActivity)
                        check(activity)
                    }
                }
            }
        }
    }

    /**
     * True once the grid has at least one item; a grid with no adapter counts as 0.
     */
    private fun counted(activity: Activity): Boolean =
        (activity.findViewById<RecyclerView>(R.id.recyclerViewGrid)!!.adapter?.itemCount ?: 0) > 0

    @Test
    fun theFirstCollectorRoleShowsItsDutiesWithTheAccountsCounted() = trackDebt { activity ->
        assertTrue(AppDriver.settle { counted(activity) })
        AppDriver.settle(1) { false }
        val texts = AppDriver.visibleTexts(activity)
        println("TRACKDEBT " + texts)
        assertTrue(texts.toString(), "เจ้าหน้าที่ติดตามหนี้ทางโทรศัพท์" in texts)
        assertTrue(texts.toString(), "บัญชีค้างชำระ" in texts && "รอโทรติดตาม" in texts)
        // This label belongs only to the supervisor's grid, which the other test waits for.
        assertTrue(texts.toString(), "ปิดบัญชีแล้ว" !in texts)
    }

    @Test
    fun theSupervisorRolePickedGetsItsOwnMenuAndCounts() = trackDebt { activity ->
        assertTrue(AppDriver.settle { counted(activity) })
        // The role selector opens a dialog, and the supervisor role is then clicked there by its
        // text.
        activity.findViewById<View>(R.id.slRole)!!.performClick()
        AppDriver.settle(1) { false }
        StaffApp.clickText(AppDriver.shownDialog()!!.window!!.decorView, "หัวหน้างานติดตามหนี้ทางโทรศัพท์")
        // Waiting on the supervisor-only label shows that the grid was reloaded for the role
        // picked.
        assertTrue(AppDriver.settle { "ปิดบัญชีแล้ว" in AppDriver.visibleTexts(activity) })
        val texts = AppDriver.visibleTexts(activity)
        println("TRACKDEBT2 " + texts)
        // A label from the collector's grid must now be gone.
        assertTrue(texts.toString(), "รอโทรติดตาม" !in texts)
    }
}
