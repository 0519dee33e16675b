/*
 * Signs in as the employer staff type with a tax id and opens the home's second menu entry. It
 * then follows that entry to `InternalEmployerActivity` and checks the branch receipts list and a
 * receipt download. `StaffApp.follow` launches the activity the home started, nested inside the
 * home scenario so both stay open. The download is checked twice: through the chooser's wrapped
 * `ACTION_VIEW` intent, and through the PDF written to the activity's files directory.
 */
package com.valdenia.dsl.presentation.internal

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StaffApp
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R
import java.io.File

/** The employer (SLF) staff: the home's receipts menu, a branch's receipts, a receipt downloaded. */
@RunWith(AndroidJUnit4::class)
class StaffEmployerTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun employerReceiptsListTheBranchRemittancesAndAReceiptDownloads() {
        StaffApp.signedIn("SLF", taxId = StaffApp.EMPLOYER_TAX_NO).use { home ->
            home.onActivity { homeActivity ->
                // The SLF menu shows once the employer's branches have come.
                assertTrue(AppDriver.settle { "สำนักงานใหญ่" in AppDriver.visibleTexts(homeActivity) || homeActivity.findViewById<android.view.View>(R.id.layoutInternalHomeMenu2)!!.isShown })
                homeActivity.findViewById<android.view.View>(R.id.layoutInternalHomeMenu2)!!.performClick()
                StaffApp.follow(homeActivity).use { employer ->
                    employer.onActivity { activity ->
                        assertTrue(activity is InternalEmployerActivity)
                        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
                        // The employer's receipts come from the server; the test waits until
                        // exactly two rows are listed.
                        assertTrue(AppDriver.settle { (list.adapter?.itemCount ?: 0) == 2 })
                        // The predicate never holds, so this call only lets pending work run for
                        // its short timeout before the texts are read; its result is ignored.
                        AppDriver.settle(1) { false }
                        val texts = AppDriver.visibleTexts(activity)
                        // The failure message lists every visible text, which shows what was on
                        // screen instead.
                        assertTrue(texts.toString(), "สำนักงานใหญ่" in texts)
                        assertTrue(texts.toString(), "05/2025" in texts && "1,500.00" in texts)
                        // The newest receipt first; its download opens the file in a viewer.
                        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnReceiptDownload).performClick()
                        var chooser: Intent? = null
                        assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
                        // The started intent is a chooser, and the viewer intent is found in its
                        // `EXTRA_INTENT`.
                        val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                        assertEquals(Intent.ACTION_VIEW, view.action)
                        // The file is named after the receipt number, and its contents are read to
                        // check the written receipt itself and not only the file name.
                        val file = File(activity.filesDir, "receipt_C20250500000.pdf")
                        assertTrue(file.readText().contains("1000012345"))
                        assertTrue(file.readText().contains("Total 1500.00"))
                    }
                }
            }
        }
    }
}
