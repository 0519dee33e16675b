/*
 * Wraps an inflated disbursement row and finds all its views by id while the object is being
 * built, so every id must exist under root. Each optional part keeps its container beside its
 * texts and button, so a part can be shown or hidden as a whole.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/**
 * The views of item_loan_disbursement, one disbursement of a contract's history: its number,
 * amount, education and term, status, dates, the refund to pay and the document download.
 */
class ItemLoanDisbursementBinding(val root: View) {
    /**
     * A lookup that finds nothing yields null, and the non-null property type makes construction
     * throw here.
     */
    val tvDisbursementNo: TextView = root.findViewById(R.id.tvDisbursementNo)
    val tvAmount: TextView = root.findViewById(R.id.tvAmount)
    val tvEducationLevel: TextView = root.findViewById(R.id.tvEducationLevel)
    val tvAcademicYear: TextView = root.findViewById(R.id.tvAcademicYear)
    val tvDisbursementStatus: TextView = root.findViewById(R.id.tvDisbursementStatus)
    val layoutSubmitDate: View = root.findViewById(R.id.layoutSubmitDate)
    val tvSubmitDateLabel: TextView = root.findViewById(R.id.tvSubmitDateLabel)
    val tvSubmitDate: TextView = root.findViewById(R.id.tvSubmitDate)
    val layoutSignedDate: View = root.findViewById(R.id.layoutSignedDate)
    val tvSignedDate: TextView = root.findViewById(R.id.tvSignedDate)
    val layoutPayment: View = root.findViewById(R.id.layoutPayment)
    val tvDueDate: TextView = root.findViewById(R.id.tvDueDate)
    val tvTotal: TextView = root.findViewById(R.id.tvTotal)
    val buttonPayment: AppCompatButton = root.findViewById(R.id.buttonPayment)
    val layoutDownloadDoc: View = root.findViewById(R.id.layoutDownloadDoc)
    val buttonDownloadDoc: AppCompatButton = root.findViewById(R.id.buttonDownloadDoc)

    companion object {
        // With attach true, inflate hands back parent, so the lookups would then run over parent
        // rather than only the new row.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemLoanDisbursementBinding(inflater.inflate(R.layout.item_loan_disbursement, parent, attach))
    }
}
