/*
 * Drives the loan-document upload screen end to end under Robolectric against a per-test stub
 * server, and checks the server's JSON state alongside the views. Each test signs in, continues
 * from the landing with openUpload, and attaches files with pick. pick clicks a topic's attach
 * button, waits for the picker sheet, writes the bytes to a cache file and hands the file's
 * FileProvider URI straight to the sheet's result handler, as a file browser would. application()
 * and documents() read the server state fresh on every call, so settle loops can poll them until
 * the app's requests have landed.
 */
package com.valdenia.dsl.presentation.loandocument

import android.app.Activity
import android.app.DocumentPicker
import android.app.DocumentRepository
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.PlatformMediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import th.or.studentloan.app.R

/**
 * The borrower whose application waits for its documents (LN_ATCH_DOC) continues from the
 * landing to the upload screen, attaches each topic's file as the file browser hands it (the
 * stand-in keeps them), confirms, and the application goes on to the institute's check.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoanDocumentUploadTest {
    /**
     * Each test gets its own server state, so documents kept in one test never show up in another.
     */
    @get:Rule val stub = StubServerRule()

    private fun application(): JsonObject = stub.state().loanApp("LA-2025-0088")

    /**
     * Gives an empty list while the record has no documents array, so size checks start from zero
     * instead of throwing.
     */
    private fun documents() = application().getAsJsonArray("documents")?.map { it.asJsonObject } ?: emptyList()

    /**
     * Null while some other fragment is shown, which lets settle loops poll until the upload
     * screen appears.
     */
    private fun upload(activity: Activity) = LoanSubmitFromServices.shown(activity) as? LoanDocumentUploadFragment

    /** The views with [id] under [view], in the order they are laid out. */
    private fun all(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), id) } } ?: emptyList())

    /** Continues from the landing to the upload screen, its three documents listed. */
    private fun openUpload(activity: Activity): LoanDocumentUploadFragment {
        LoanSubmitFromServices.continueApplication(activity)
        // Three attach buttons means the document topics have loaded. A false from settle fails
        // the test here, not later on a missing view.
        assertTrue(AppDriver.settle { upload(activity)?.view?.let { all(it, R.id.btnAttach).size } == 3 })
        // Looked up again after settling, because the fragment shown earlier may not be the one
        // shown now.
        return upload(activity)!!
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** The [index]th document's attach button: the picker sheet it opens. */
    private fun sheet(screen: LoanDocumentUploadFragment, index: Int): DocumentRepository {
        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(all(screen.requireView(), R.id.btnAttach)[index].performClick())
        // The sheet is a child of the screen. Waiting for its view makes sure onActivityResult is
        // called on a created fragment.
        assertTrue(AppDriver.settle { screen.childFragmentManager.fragments.any { it is DocumentRepository && it.view != null } })
        // Takes the first sheet found, so this relies on only one sheet being open at a time.
        return screen.childFragmentManager.fragments.first { it is DocumentRepository } as DocumentRepository
    }

    /** The [index]th document's attach button, then the file browser's result: [name] with [bytes] from the cache. */
    private fun pick(screen: LoanDocumentUploadFragment, index: Int, name: String, bytes: ByteArray) {
        val sheet = sheet(screen, index)
        // A file with the same name is overwritten, so repeated picks of one name always send the
        // latest bytes.
        val file = File(context.cacheDir, name).apply { writeBytes(bytes) }
        // getUriForFile throws IllegalArgumentException unless this authority names a declared
        // provider whose paths cover the cache directory.
        val uri = FileProvider.getUriForFile(context, "th.or.studentloan.app.provider", file)
        // Calls the sheet's result handler directly with request code 2 and the URI as data, so no
        // real file browser runs. The camera path in the second test goes through the activity
        // instead.
        sheet.onActivityResult(2, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun theBorrowerAttachesTheDocumentsConfirmsAndTheApplicationGoesToTheInstitute() {
        // Starts with the PDF header. The third test shows that a plain text file is refused.
        val idCard = "%PDF-1.4 the borrower's ID card".toByteArray()
        LoanSubmitFromServices.open("1104700345672", "Docs#2025") { activity ->
            val screen = openUpload(activity)
            val next = screen.requireView().findViewById<View>(R.id.buttonNext)
            // Next stays disabled while nothing is attached.
            assertFalse(next.isEnabled)
            pick(screen, 0, "id_card.pdf", idCard)
            // Waits for both the server's record and the file's row text, since they update at
            // different times.
            assertTrue(AppDriver.settle { documents().size == 1 && AppDriver.visibleTexts(activity).contains("id_card.pdf") })
            val kept = documents().single()
            assertEquals("id_card", kept["docType"].asString)
            assertEquals("LN_BORROWER", kept["topicID"].asString)
            assertEquals("id_card.pdf", kept["name"].asString)
            // The stored bytes must match exactly, so a PDF is sent unchanged.
            assertArrayEquals(idCard, stub.state().loanAppDocumentBytes(kept["docID"].asString))
            // The family's income is required too.
            assertFalse(next.isEnabled)
            // Index 2 is the third topic. Index 1 stays empty, yet Next becomes enabled, so that
            // topic is not required.
            pick(screen, 2, "income.pdf", "%PDF-1.4 income".toByteArray())
            assertTrue(AppDriver.settle { documents().size == 2 && next.isEnabled })
            // last() is the newest document, because the server appends each one it keeps.
            assertEquals("parent_income", documents().last()["docType"].asString)
            next.performClick()
            // A lambda, so each call finds the fragment shown at that moment rather than a stale
            // one.
            val confirm = { LoanSubmitFromServices.shown(activity) as? LoanDocumentUploadConfirmFragment }
            assertTrue(AppDriver.settle { confirm()?.view != null })
            val button = confirm()!!.requireView().findViewById<View>(R.id.buttonConfirm)
            // Confirm stays disabled until the legal checkbox row is tapped.
            assertFalse(button.isEnabled)
            confirm()!!.requireView().findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
            assertTrue(button.isEnabled)
            button.performClick()
            val complete = { LoanSubmitFromServices.shown(activity) as? LoanDocumentUploadCompleteFragment }
            assertTrue(AppDriver.settle { complete()?.view != null })
            // Confirming moves the application's status on the server to LN_INST_VER.
            assertEquals("LN_INST_VER", application()["appStatusCode"].asString)
            assertTrue(AppDriver.settle { AppDriver.visibleTexts(activity).contains("เลขที่คำขอกู้ 6800008888") })
        }
    }

    @Test
    fun aPictureBrowsedOrTakenIsSentShrunkToAJpeg() {
        // Installed before the app opens, so the camera step later in the test finds it already in
        // place.
        PlatformMediaStore.install()
        // A 5000×1700 solid-colour JPEG at quality 100, much wider than the 2480 px target.
        val picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(5000, 1700, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
                .compress(Bitmap.CompressFormat.JPEG, 100, it)
        }.toByteArray()
        /** The last document kept: a JPEG smaller than the picture, sampled down to half its width (toward 2480 px). */
        fun assertShrunk() {
            // The !! fails the test if the server holds no bytes for the last document.
            val kept = stub.state().loanAppDocumentBytes(documents().last()["docID"].asString)!!
            // 0xFF 0xD8 is the JPEG start-of-image marker. Together with the smaller size, this
            // shows the picture was re-encoded.
            assertTrue(kept.size < picture.size && kept[0] == 0xFF.toByte() && kept[1] == 0xD8.toByte())
            // Halving once gives 5000 / 2 = 2500, which stays at or above 2480. Quartering would
            // give 1250, so the width must be exactly 2500.
            assertEquals(2500, BitmapFactory.decodeByteArray(kept, 0, kept.size).width)
        }
        LoanSubmitFromServices.open("1104700345672", "Docs#2025") { activity ->
            val screen = openUpload(activity)
            pick(screen, 0, "id_card.jpg", picture)
            assertTrue(AppDriver.settle { documents().size == 1 })
            assertShrunk()
            // The camera's picture, written where the camera was told to write it.
            assertTrue(sheet(screen, 2).requireView().findViewById<View>(R.id.buttonTakePicture).performClick())
            // Robolectric records the capture intent instead of starting a camera. Reading it here
            // also removes it from the queue.
            val camera = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            // The camera's output goes to this file in the app's files directory. The picture is
            // read from there, not from the result intent.
            File(context.filesDir, DocumentPicker.FILE_NAME).writeBytes(picture)
            // An empty result intent with RESULT_OK is enough, because the app reads the file
            // written above.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
            assertTrue(AppDriver.settle { documents().size == 2 })
            assertShrunk()
        }
    }

    @Test
    fun aFileOfAnotherTypeOrARefusedRemovalShowsItsCodeAndARemovedFileLeavesTheApplication() {
        LoanSubmitFromServices.open("1104700345672", "Docs#2025") { activity ->
            val screen = openUpload(activity)
            val next = screen.requireView().findViewById<View>(R.id.buttonNext)
            /** The last file row's remove icon, and the confirmation's OK. */
            fun removeLast() {
                // Uses the last row's remove icon. last() throws if no row is listed, so the
                // caller must know one exists.
                all(screen.requireView(), R.id.ivClose).last().performClick()
                assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
                AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            }
            // A text file: the stand-in takes only PDFs and pictures.
            pick(screen, 0, "notes.txt", "a note".toByteArray())
            // The type refusal reaches the user as an error code inside the dialog's description.
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("415-LOS-0000044") == true })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            // The refused file left nothing on the server, and Next stays disabled.
            assertTrue(documents().isEmpty())
            assertFalse(next.isEnabled)
            // The refused file still leaves a row with a remove icon. Removing it clears the list,
            // with no server record to delete.
            removeLast()
            assertTrue(AppDriver.settle { all(screen.requireView(), R.id.ivClose).isEmpty() })
            // A PDF is kept; removed again, it leaves the application.
            pick(screen, 0, "id_card.pdf", "%PDF-1.4".toByteArray())
            assertTrue(AppDriver.settle { documents().size == 1 })
            // The id is saved before removal, so the server's bytes can be checked once the record
            // is gone.
            val docId = documents().single()["docID"].asString
            removeLast()
            assertTrue(AppDriver.settle { documents().isEmpty() && all(screen.requireView(), R.id.ivClose).isEmpty() })
            // Removal deletes the stored bytes as well as the record.
            assertEquals(null, stub.state().loanAppDocumentBytes(docId))
            // Sent on from elsewhere meanwhile: the server refuses the removal, and the file stays listed.
            pick(screen, 0, "id_card.pdf", "%PDF-1.4".toByteArray())
            assertTrue(AppDriver.settle { documents().size == 1 })
            // The status is changed directly in the server state, as if the application had moved
            // on elsewhere. The next removal is then refused.
            application().addProperty("appStatusCode", "LN_INST_VER")
            removeLast()
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("409-LOS-0000040") == true })
            // The refused removal keeps the row listed.
            assertEquals(1, all(screen.requireView(), R.id.ivClose).size)
        }
    }
}
