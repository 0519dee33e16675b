/*
 * Covers attaching supporting documents to a new postponement. openUpload sends a postponement
 * with the other reason and reaches DocumentUploadFragment, pick hands a cache file to the upload
 * sheet as a content Uri, and the tests then compare the server's stored request and documents
 * with what the screen shows. request() returns the last request of the signed-in account, which
 * is the one openUpload created, and re-reads it on every call. Each test body runs inside open,
 * on the launched RequestActivity after SignedInProfile.keep has been called for it.
 */
package com.valdenia.dsl.presentation.requestdocument

import android.app.Activity
import android.app.DocumentRepository
import android.app.UserAccount
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.valdenia.dsl.presentation.request.RequestActivity
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestCompleteFragment
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormConfirmFragment
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.PostponeFromLanding
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The supporting documents of a new postponement, from its complete step's attach button: a
 * file picked for the topic, sent, confirmed; the stand-in keeps it and the request goes on.
 */
@RunWith(AndroidJUnit4::class)
class DocumentUploadTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * Re-read from the server state on each call, so assertions see the latest documents and
     * status.
     */
    private fun request(): JsonObject = stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").last().asJsonObject

    private fun shown(activity: RequestActivity): Fragment? = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * performClick returns true only when a click listener ran, so tapping a view with no action
     * fails the test.
     */
    private fun View.tap() = assertTrue(performClick())

    /** A postponement for another reason, sent; then its complete step's attach button. */
    private fun openUpload(activity: RequestActivity): DocumentUploadFragment {
        // Picks the other-reason option from the landing and returns its form.
        val form = PostponeFromLanding.choose(activity, "อื่น ๆ")
        form.binding.d.setText("ตกงานชั่วคราว")
        form.binding.c.tap()
        // Each step waits for the next fragment's view, since navigation does not complete within
        // the tap.
        assertTrue(AppDriver.settle { (shown(activity) as? PostponeRequestFormConfirmFragment)?.view != null })
        shown(activity)!!.requireView().findViewById<View>(R.id.btnConfirmRequest)!!.tap()
        assertTrue(AppDriver.settle { (shown(activity) as? PostponeRequestCompleteFragment)?.view != null })
        shown(activity)!!.requireView().findViewById<View>(R.id.btnAttachFile)!!.tap()
        // Returns only once the topic list has bound a row with an attach button.
        assertTrue(AppDriver.settle {
            (shown(activity) as? DocumentUploadFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.findViewById<View>(R.id.btnAttach) != null
        })
        return shown(activity) as DocumentUploadFragment
    }

    /** Attach on the topic, the file browser's result ([file] from the app's cache, as a content Uri), then the sheet closed. */
    private fun pick(upload: DocumentUploadFragment, file: File) {
        upload.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.findViewById<View>(R.id.btnAttach)!!.tap()
        // The upload sheet is a DocumentRepository in the fragment's child manager; waiting for
        // its view ensures it has been created before results are delivered.
        assertTrue(AppDriver.settle { upload.childFragmentManager.fragments.any { it is DocumentRepository && it.view != null } })
        val sheet = upload.childFragmentManager.fragments.first { it is DocumentRepository } as DocumentRepository
        // The authority must be the app's FileProvider one for the Uri to be built from the cache
        // file.
        val uri = FileProvider.getUriForFile(upload.requireContext(), "th.or.studentloan.app.provider", file)
        // Request code 2 with RESULT_OK hands the browser's answer straight to the sheet.
        sheet.onActivityResult(2, Activity.RESULT_OK, Intent().setData(uri))
        // The sheet stays open over the screen until the person closes it.
        sheet.dismiss()
    }

    /**
     * The file name given here is what the server records and the attached list shows.
     */
    private fun cacheFile(name: String, bytes: ByteArray): File {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return File(context.cacheDir, name).apply { writeBytes(bytes) }
    }

    private fun open(check: (RequestActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<RequestActivity>(Intent(context, RequestActivity::class.java)).use {
            it.onActivity { activity ->
                SignedInProfile.keep(activity)
                check(activity)
            }
        }
    }

    @Test
    fun aPickedFileIsSentConfirmedAndTheRequestGoesOn() {
        // The length of these bytes must equal the size the server records.
        val bytes = "%PDF-1.4 slip of the borrower's layoff".toByteArray()
        open { activity ->
            val upload = openUpload(activity)
            val next = upload.requireView().findViewById<View>(R.id.buttonNext)
            // Next stays disabled until a file is kept on the request.
            assertFalse(next.isEnabled)
            pick(upload, cacheFile("layoff.pdf", bytes))
            assertTrue(AppDriver.settle { next.isEnabled })
            // single() fails unless the upload added exactly one document id to the request.
            val docId = request()["documents"].asJsonArray.single().asString
            val kept = stub.state().document(docId)
            assertEquals("layoff.pdf", kept["name"].asString)
            // Name, size, format and docType are what the server recorded for the upload, checked
            // against the picked file.
            assertEquals(bytes.size.toLong(), kept["size"].asLong)
            assertEquals("pdf", kept["format"].asString)
            assertEquals("OTHER_DOC", kept["docType"].asString)
            assertArrayEquals(bytes, stub.state().documentBytes(docId))
            assertTrue(AppDriver.visibleTexts(activity).contains("layoff.pdf"))
            next.tap()
            assertTrue(AppDriver.settle { (shown(activity) as? DocumentUploadConfirmFragment)?.view != null })
            shown(activity)!!.requireView().findViewById<View>(R.id.buttonConfirm).tap()
            assertTrue(AppDriver.settle { (shown(activity) as? DocumentUploadCompleteFragment)?.view != null })
            assertEquals(request()["requestNo"].asString, shown(activity)!!.requireView().findViewById<TextView>(R.id.tvRequestNo).text.toString())
            // After confirming, the request's status on the server is WVER.
            assertEquals("WVER", request()["requestStatus"].asString)
        }
    }

    @Test
    fun aFileOfAnotherTypeIsRefusedWithItsCodeAndADeletedFileLeavesTheRequest() {
        open { activity ->
            val upload = openUpload(activity)
            val next = upload.requireView().findViewById<View>(R.id.buttonNext)
            // Container of the attached-file rows; removeLast taps the close icon of its last
            // child and confirms.
            val rows = upload.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.findViewById<ViewGroup>(R.id.attachedLayout)!!
            /** The last file row's remove icon, and the confirmation's OK. */
            fun removeLast() {
                (0 until rows.childCount).map { rows.getChildAt(it) }.last().findViewById<View>(R.id.ivClose)!!.tap()
                assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
                AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            }
            // A text file: the stand-in takes only PDFs and pictures.
            pick(upload, cacheFile("notes.txt", "a note".toByteArray()))
            // The text file is refused with the 415 code; after dismissing the dialog the request
            // holds no documents and Next stays disabled.
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("415-DMS-0000126") == true })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            assertTrue(request()["documents"].asJsonArray.isEmpty)
            assertFalse(next.isEnabled)
            // The refused file still left a row (last() would throw on none), so it is removed
            // before the PDF is tried.
            removeLast()
            // A PDF is kept; removed again, it leaves the request.
            pick(upload, cacheFile("layoff.pdf", "%PDF-1.4".toByteArray()))
            assertTrue(AppDriver.settle { next.isEnabled })
            val docId = request()["documents"].asJsonArray.single().asString
            // Removing the only kept file empties the request's documents and disables Next, and
            // the server drops the document, so document(docId) becomes null.
            removeLast()
            assertTrue(AppDriver.settle { request()["documents"].asJsonArray.isEmpty && !next.isEnabled })
            assertEquals(null, stub.state().document(docId))
        }
    }
}
