package com.valdenia.dsl.testing

import android.app.Activity
import android.os.Looper
import com.google.gson.JsonObject
import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment
import com.valdenia.stub.DslStubServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The disbursement history as the running app reaches it: the loan application's landing, its
 * detail, the detail's disbursement row. [seed] gives the borrower of the completed contract
 * CT-6700002 its approved application and two disbursements: a paid one (2568/1) and one waiting
 * for the signature (2568/2, [waiting]).
 */
object DisbursementHistoryPath {
    const val BORROWER = "1101700203450"
    const val PASSWORD = "Passw0rd!"

    lateinit var waiting: JsonObject

    fun seed(server: DslStubServer) {
        server.state().seedLoanApp(JsonObject().apply {
            addProperty("loanAppId", "LA-2025-0101")
            addProperty("loanAppNo", "6800010101")
            addProperty("cid", BORROWER)
            addProperty("appStatusCode", "LN_APV")
            addProperty("appStatusName", "อนุมัติ")
            addProperty("academicYear", "2568")
            addProperty("submitDate", "2025-05-01")
            addProperty("approveDate", "2025-05-10")
            addProperty("contractId", "CT-6700002")
        })
        server.state().seedDisbursement(disbursement("DB-6700201", "1", "DSB_CMPLT").apply {
            addProperty("borrowerSignedDate", "2025-06-12")
            addProperty("disburseCompleteDate", "2025-07-01")
        })
        waiting = disbursement("DB-6700202", "2", "DSB_WAIT_E_SIGN").apply {
            addProperty("requiredSignWithin", "2025-11-30")
        }
        server.state().seedDisbursement(waiting)
    }

    private fun disbursement(id: String, semester: String, status: String) = JsonObject().apply {
        addProperty("disbursementID", id)
        addProperty("disbursementNo", id.removePrefix("DB-"))
        addProperty("disburseStatusCode", status)
        addProperty("contractID", "CT-6700002")
        addProperty("academicYear", "2568")
        addProperty("semester", semester)
        addProperty("eduSubLevelCode", "B")
        addProperty("classYearCode", "1")
        addProperty("tuitionAmount", 15000)
        addProperty("allowanceRateCode", "LA3000")
        addProperty("signType", "E")
        addProperty("submitDate", "2025-06-10")
        addProperty("cid", BORROWER)
    }

    /** Landing → the application's detail → its disbursement row; waits for the history's first row. */
    fun openHistory(activity: Activity): LoanDisbursementHistoryFragment {
        LoanSubmitFromServices.openDetail(activity).binding.layoutDisburseHistory.performClick()
        val history = { LoanSubmitFromServices.shown(activity) as? LoanDisbursementHistoryFragment }
        assertTrue(AppDriver.settle(20_000) { (history()?.binding?.list?.adapter?.itemCount ?: 0) > 0 })
        assertTrue(laidOut { history()!!.binding.list.findViewHolderForAdapterPosition(0) != null })
        return history()!!
    }

    /** Lets the main looper's clock run (so the lists lay out their rows) until [done] holds. */
    fun laidOut(done: () -> Boolean): Boolean =
        AppDriver.settle(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }
}
