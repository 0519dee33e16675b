/*
 * Checks the staff entry's news: once the app has been started and the entry launched, the feed
 * lists one item. Tapping that item opens the detail fragment, and its title, body and publication
 * line are looked for among the visible texts.
 */
package com.valdenia.dsl.presentation.internal

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.internal.internalnews.InternalNewsDetailFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StaffApp
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The staff entry's news: the feed from the stand-in, an item opened. */
@RunWith(AndroidJUnit4::class)
class StaffNewsTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theFeedListsTheNewsAndAnItemOpensItsDetail() {
        StaffApp.startedOnce()
        StaffApp.launchStaffEntry().use { news ->
            news.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
                assertTrue(AppDriver.settle { (list.adapter?.itemCount ?: 0) == 1 })
                AppDriver.settle(1) { false }
                // findViewHolderForAdapterPosition gives null when row 0 has no view yet; the
                // count check and settle come first for that reason.
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalNewsDetailFragment })
                AppDriver.settle(1) { false }
                val texts = AppDriver.visibleTexts(activity)
                assertTrue(texts.toString(), "ประชุมประจำเดือน" in texts && "รายละเอียดการประชุม" in texts)
                // The publication line is matched whole, prefix and timestamp together, so a
                // change to either breaks this check.
                assertTrue(texts.toString(), "เผยแพร่เมื่อ 2025-05-02 09:00:00" in texts)
            }
        }
    }
}
