/*
 * Drives the borrower's study-status report screens under Robolectric against the stub server the
 * rule provides, opening ReportStatusStudentActivity either with the intent the services tab
 * starts or with a plain one. fromServices signs the seed borrower in and captures that intent.
 * toConfirm then walks from the landing through step 1 and step 2 to the confirm screen, choosing
 * picker rows through pick, laying lists out through rows and letting screen changes finish
 * through settleAndMove. Tests read stub.state() after acting to check what the app actually sent
 * or stored on the server, not only what the screens show.
 */
package com.valdenia.dsl.presentation.reportstatus

import android.app.Activity
import android.app.UploadOptionSheet
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.app.BottomSheetSearchDialogFragment
import com.valdenia.dsl.core.extension.currentYear
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import th.or.studentloan.app.R

/** The borrower's study-status report, opened from the services tab. */
@RunWith(AndroidJUnit4::class)
class ReportStatusTest {
    /**
     * Exposed through its getter so JUnit applies it as a rule; its state() is the server-side
     * record that the assertions query.
     */
    @get:Rule val stub = StubServerRule()

    /** The intent the services tab's report-status menu starts for the seed borrower. */
    private fun fromServices(): Intent {
        // Assigned inside onActivity and returned after the home scenario has closed, so the
        // captured intent outlives the activity that started it.
        var started: Intent? = null
        // The seed borrower's credentials; use closes the home scenario once the intent has been
        // taken.
        SignedIn.home("1101700203450", "Passw0rd!").use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle {
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        ?.childFragmentManager?.primaryNavigationFragment is ServiceFragment
                })
                // The report-status row on the services screen starts the report activity rather
                // than navigating inside home.
                activity.findViewById<View>(R.id.layoutReportStatus).performClick()
                // nextStartedActivity removes the intent it returns, so it is saved into started
                // on the first poll that sees it.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        // Non-null whenever the assertion above passed.
        return started!!
    }

    @Test
    fun theLandingShowsTheBorrowerHasNotReportedAndOffersToReport() {
        ActivityScenario.launch<ReportStatusStudentActivity>(fromServices()).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    // Waits up to 20 000 ms for the status text to be filled, which only happens
                    // once the landing's data has loaded.
                    activity.findViewById<TextView>(R.id.tvEducationStatus)?.text?.isNotEmpty() == true
                })
                assertTrue(LoginFlow.shown(activity) is ReportStatusStudentLandingFragment)
                // With no report on the server, the status and the button read these fixed texts.
                assertEquals("ยังไม่ได้รายงาน", activity.findViewById<TextView>(R.id.tvEducationStatus).text.toString())
                assertEquals("รายงานสถานะ", activity.findViewById<TextView>(R.id.btnNext).text.toString())
            }
        }
    }

    @Test
    fun aUserWhoIsNotABorrowerIsRefusedWithTheServersCode() {
        // The guarantor signs in and the screen is opened with the intent the home's action builds.
        SignedIn.home("3100600123450", "Guar@1234").use { }
        // Built by hand after the guarantor's home scenario was closed at once, so the screen
        // loads under the guarantor's sign-in.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReportStatusStudentActivity::class.java)
        ActivityScenario.launch<ReportStatusStudentActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { AppDriver.shownDialog() != null })
                // Filled by walk, a depth-first pass over the dialog's views that keeps the text
                // of every TextView, so the code is found wherever the dialog lays it out.
                val texts = mutableListOf<String>()
                fun walk(v: View) {
                    if (v is TextView) texts += v.text.toString()
                    if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
                walk(AppDriver.shownDialog()!!.window!!.decorView)
                // The server's refusal code is appended to the message as "[Code : ...]", hence
                // endsWith; the server also holds no report for this user afterwards.
                assertTrue(texts.toString(), texts.any { it.endsWith("[Code : 403-LOS-RS00403]") })
                assertEquals(null, stub.state().studyReport("3100600123450"))
            }
        }
    }

    /** Lets the taps' debounce pass and the screen change run (its transition takes clock time). */
    private fun settleAndMove() {
        // A predicate that never holds makes settle simply run for 1000 ms, letting the taps'
        // debounce window pass; idleFor then moves the main looper's clock one second so delayed
        // transition work runs.
        AppDriver.settle(1000) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Taps [field] of [screen] and the row reading [text] in the picker it opens. */
    private fun pick(screen: Fragment, field: Int, text: String) {
        // The picker opens as a BottomSheetSearchDialogFragment that may be held by the screen's
        // child manager or by its parent manager, so both lists are searched.
        screen.requireView().findViewById<View>(field).performClick()
        var row: View? = null
        var rows = listOf<String>()
        val found = AppDriver.settle {
            val sheet = (screen.childFragmentManager.fragments + screen.parentFragmentManager.fragments)
                .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.isAdded && it.view != null }
            val list = sheet?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // The list is measured at 1080 px wide and at most 4000 px tall and laid out by hand
            // so its rows are bound as children; rows beyond that height are not created and
            // cannot be matched.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, 1080, list.measuredHeight)
            val shown = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
            // Kept only for the failure message below, listing what the picker actually offered.
            rows = shown.map { it.findViewById<TextView>(R.id.tvName).text.toString() }
            row = shown.firstOrNull { it.findViewById<TextView>(R.id.tvName).text.toString() == text }
            row != null
        }
        assertTrue("no row $text in $rows", found)
        // Non-null once found is true.
        row!!.performClick()
    }

    /** The rows of [list], laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // Same fixed measure as in pick: only rows that fit within 4000 px become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Compared byte for byte both with the copy the server keeps and with what the file viewer
     * reads.
     */
    private val transcriptPdf = "%PDF-1.4 transcript".toByteArray()

    /**
     * From the landing, through step 1 (the education picked from the server's look-ups) and step 2
     * (a PDF attached to the transcript, kept by the stand-in on the report), to the confirm screen.
     */
    private fun toConfirm(activity: ReportStatusStudentActivity): ReportStatusStudentConfirmFragment {
        // Next on the landing opens step 1; the wait below also requires the server to hold a
        // draft report for the seed borrower, so step 1 cannot be checked before the draft exists.
        activity.findViewById<View>(R.id.btnNext).performClick()
        // Step 1 opens a draft report on the server.
        assertTrue(AppDriver.settle(20_000) {
            LoginFlow.shown(activity) is ReportStatusStudentStep1Fragment &&
                stub.state().studyReport("1101700203450") != null
        })
        val step1 = LoginFlow.shown(activity) as ReportStatusStudentStep1Fragment
        val next = activity.findViewById<View>(R.id.buttonNext)
        // A level with no "other" class year still lists its years.
        pick(step1, R.id.selectEducation, "ปวส.")
        // The first level has no OTH class year, so its list is exactly codes 1 and 2 in that
        // order.
        assertTrue(AppDriver.settle { step1.classYearList.map { it.classYearCode } == listOf("1", "2") })
        pick(step1, R.id.selectEducation, "ปริญญาตรี")
        // The class years of the level, "other" moved last.
        assertTrue(AppDriver.settle { step1.classYearList.lastOrNull()?.classYearCode == "OTH" })
        // The academic-year row is matched against currentYear(), so the test follows the clock.
        pick(step1, R.id.selectAcademicYear, currentYear())
        pick(step1, R.id.selectClassYear, "ปี 2")
        // "Other province" asks for the level's institutes in every province.
        pick(step1, R.id.selectProvince, "จังหวัดอื่นๆ")
        // Institutes load only after the province is picked; the single expected name shows the
        // server listed the level's institutes regardless of province.
        assertTrue(AppDriver.settle { step1.instituteList.isNotEmpty() })
        assertEquals(listOf("มหาวิทยาลัยตัวอย่าง"), step1.instituteList.map { it.displayName() })
        pick(step1, R.id.selectInstitute, "มหาวิทยาลัยตัวอย่าง")
        // With every picker filled, Next stays disabled until radioButton1 is chosen.
        assertEquals(false, next.isEnabled)
        activity.findViewById<View>(R.id.radioButton1).performClick()
        assertEquals(true, next.isEnabled)
        next.performClick()
        // Lets the debounce pass and the move to step 2 run before polling for it.
        settleAndMove()
        // Step 2 lists the documents the server asks the report for.
        assertTrue(AppDriver.settle(20_000) {
            (LoginFlow.shown(activity) as? ReportStatusStudentStep2Fragment)?.n0?.size == 2
        })
        val step2 = LoginFlow.shown(activity) as ReportStatusStudentStep2Fragment
        // Index 1 is the transcript row, the second of the two documents the server asked for.
        val transcript = rows(step2.requireView().findViewById(R.id.documentList))[1]
        assertEquals("ใบแสดงผลการเรียน (ถ้ามี)", transcript.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The transcript's attach, then the file browser's answer: a PDF from the app's cache as a content Uri.
        transcript.findViewById<View>(R.id.btnAttach).performClick()
        // Re-queried on each call because the sheet is only added after the attach tap.
        val sheet = { step2.childFragmentManager.fragments.firstOrNull { it is UploadOptionSheet && it.view != null } as UploadOptionSheet? }
        assertTrue(AppDriver.settle { sheet() != null })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The file is written first, then turned into a content Uri under the app's provider
        // authority.
        val file = File(context.cacheDir, "transcript.pdf").apply { writeBytes(transcriptPdf) }
        // Request code 2 with RESULT_OK delivers the file browser's answer straight to the sheet,
        // with no real browser involved.
        sheet()!!.onActivityResult(2, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(context, "th.or.studentloan.app.provider", file)))
        sheet()!!.dismiss()
        // Uploaded: the step holds the file under the transcript (what Next hands on) and the stand-in on the report.
        assertTrue(AppDriver.settle(20_000) { step2.n0[1].requestDocuments.isNotEmpty() })
        // The server's documents array for the report; held[0] is its only entry, and its docID
        // looks up the stored bytes.
        val held = stub.state().studyReport("1101700203450")!!.getAsJsonArray("documents")
        // The transcript attachment is recorded on the server with docType "transcript".
        assertEquals("transcript", held[0].asJsonObject.get("docType").asString)
        assertArrayEquals(transcriptPdf, stub.state().loanAppDocumentBytes(held[0].asJsonObject.get("docID").asString))
        step2.requireView().findViewById<View>(R.id.buttonNext).performClick()
        // Lets the move to the confirm screen run.
        settleAndMove()
        // The confirm screen shows what step 1 took and lists the file attached.
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ReportStatusStudentConfirmFragment })
        val confirm = LoginFlow.shown(activity) as ReportStatusStudentConfirmFragment
        // The confirm screen's transcript section holds its own RecyclerView, laid out here to
        // read the file names shown.
        val files = rows(confirm.requireView().findViewById<View>(R.id.documentTranscript).findViewById(R.id.rvDocument))
        assertEquals(listOf("transcript.pdf"), files.map { it.findViewById<TextView>(R.id.title).text.toString() })
        return confirm
    }

    @Test
    fun theReportFilledInTheFormsIsSentAndTheLandingThenShowsIt() {
        // Taken once and reused for the second launch, so the screen is reopened without signing
        // in again.
        val services = fromServices()
        ActivityScenario.launch<ReportStatusStudentActivity>(services).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    activity.findViewById<TextView>(R.id.tvEducationStatus)?.text?.isNotEmpty() == true
                })
                val confirm = toConfirm(activity)
                fun text(id: Int) = confirm.requireView().findViewById<TextView>(id).text.toString()
                assertEquals("ปริญญาตรี", text(R.id.tvEducationSubLevel))
                assertEquals("มหาวิทยาลัยตัวอย่าง", text(R.id.tvInstituteName))
                assertEquals("ปี 2", text(R.id.tvClassYear))
                assertEquals(currentYear(), text(R.id.tvAcademicYear))
                assertEquals("ยืนยันสถานะกำลังศึกษา", text(R.id.tvReason))
                // The listed file opens with the bytes the stand-in keeps.
                rows(confirm.requireView().findViewById<View>(R.id.documentTranscript).findViewById(R.id.rvDocument))[0].performClick()
                // The file row's tap starts an activity whose EXTRA_INTENT wraps the viewer
                // intent; that intent's data Uri is read through the content resolver.
                assertTrue(AppDriver.settle(20_000) { shadowOf(activity).peekNextStartedActivity() != null })
                val viewer = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertArrayEquals(transcriptPdf, activity.contentResolver.openInputStream(viewer.data!!)!!.readBytes())
                // Confirm sends the report; afterwards the server holds status RPT_WAIT, one
                // document and the reportStatusNo that ends the complete screen's number text.
                confirm.requireView().findViewById<View>(R.id.buttonNext).performClick()
                settleAndMove()
                // Sent: the complete screen shows the server's report number.
                assertTrue(AppDriver.settle(20_000) { LoginFlow.shown(activity) is ReportStatusStudentCompleteFragment })
                val report = stub.state().studyReport("1101700203450")!!
                assertEquals("RPT_WAIT", report.get("status").asString)
                assertEquals(1, report.getAsJsonArray("documents").size())
                assertTrue(activity.findViewById<TextView>(R.id.tvNo).text.toString().endsWith(report.get("reportStatusNo").asString))
                // Back on the complete screen finishes the activity at once, so no settle is
                // needed before the check.
                activity.findViewById<View>(R.id.btnBack).performClick()
                assertTrue(activity.isFinishing)
            }
        }
        // Opened again, the landing shows the report waiting for checking and the education given.
        ActivityScenario.launch<ReportStatusStudentActivity>(services).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    // The reopened landing reads the sent report: the status text is compared,
                    // then the education status.
                    activity.findViewById<TextView>(R.id.tvStatus)?.text?.toString() == "รอตรวจสอบ"
                })
                assertEquals("กำลังศึกษา", activity.findViewById<TextView>(R.id.tvEducationStatus).text.toString())
            }
        }
    }

    @Test
    fun aReportTheServerNoLongerTakesShowsItsCodeAndStaysOnConfirm() {
        ActivityScenario.launch<ReportStatusStudentActivity>(fromServices()).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    activity.findViewById<TextView>(R.id.tvEducationStatus)?.text?.isNotEmpty() == true
                })
                val confirm = toConfirm(activity)
                // The draft is sent from elsewhere meanwhile: the server refuses it a second time.
                stub.state().studyReport("1101700203450")!!.addProperty("status", "RPT_WAIT")
                confirm.requireView().findViewById<View>(R.id.buttonNext).performClick()
                settleAndMove()
                assertTrue(AppDriver.settle(20_000) {
                    AppDriver.visibleTexts(activity).any { it.endsWith("[Code : 409-LOS-RS00409]") }
                })
                assertTrue(LoginFlow.shown(activity) is ReportStatusStudentConfirmFragment)
            }
        }
    }
}
