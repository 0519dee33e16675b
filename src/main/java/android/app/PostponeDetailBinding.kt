/*
 * Looks up every view of the postponement detail by id as soon as it is constructed; bind() only
 * wraps the constructor. Each of the four nested holders searches inside the sub-layout found
 * under one id (detail, borrower, delivery, contact), so its ids only need to be found within that
 * block. The document list, the cancel link and the loading view are found from the root.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The views of a postponement's detail (layout fragment_postpone_detail): the request card
 * (`request`, also read as `detail`), the borrower, delivery address and contact blocks, the
 * documents sent, the cancel link and the loading view.
 */
class PostponeDetailBinding(val root: View) {
    /**
     * The request holder is built from the block with id detail, not from an id named request.
     */
    val request = Request(root.findViewById(R.id.detail))
    /**
     * Refers to the same holder object as request, so nothing is looked up a second time and
     * either name reaches the same views.
     */
    val detail = request
    val borrower = Borrower(root.findViewById(R.id.borrower))
    val delivery = Delivery(root.findViewById(R.id.delivery))
    val contact = Contact(root.findViewById(R.id.contact))
    val documentList: RecyclerView = root.findViewById(R.id.documentList)
    val tvCancelRequest: TextView = root.findViewById(R.id.tvCancelRequest)
    val loading: View = root.findViewById(R.id.loading)

    /**
     * Most rows come as a pair: an outer layout view and the text view inside it, as for income
     * date, attach date, effective start and effective end, and for the reject reason under
     * layoutReasonDisapproval.
     */
    class Request(view: View) {
        val tvRequestAccount: TextView = view.findViewById(R.id.tvRequestAccount)
        val tvRequestNo: TextView = view.findViewById(R.id.tvRequestNo)
        val tvRequestDate: TextView = view.findViewById(R.id.tvRequestDate)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val layoutIncome: View = view.findViewById(R.id.layoutIncome)
        val tvIncome: TextView = view.findViewById(R.id.tvIncome)
        val layoutIncomeInfo: LinearLayout = view.findViewById(R.id.layoutIncomeInfo)
        val layoutIncomeDate: View = view.findViewById(R.id.layoutIncomeDate)
        val tvIncomeDate: TextView = view.findViewById(R.id.tvIncomeDate)
        val layoutAdditionalInfo: LinearLayout = view.findViewById(R.id.layoutAdditionalInfo)
        val layoutAttachFileDate: View = view.findViewById(R.id.layoutAttachFileDate)
        val tvAttachDate: TextView = view.findViewById(R.id.tvAttachDate)
        val layoutEffectiveStart: View = view.findViewById(R.id.layoutEffectiveStart)
        val tvEffectiveStart: TextView = view.findViewById(R.id.tvEffectiveStart)
        val layoutEffectiveEnd: View = view.findViewById(R.id.layoutEffectiveEnd)
        val tvEffectiveEndLabel: TextView = view.findViewById(R.id.tvEffectiveEndLabel)
        val tvEffectiveEnd: TextView = view.findViewById(R.id.tvEffectiveEnd)
        val tvReasonDetail: TextView = view.findViewById(R.id.tvReasonDetail)
        val layoutReasonDisapproval: View = view.findViewById(R.id.layoutReasonDisapproval)
        val tvRejectReason: TextView = view.findViewById(R.id.tvRejectReason)
        val btnDocumentRequest: View = view.findViewById(R.id.btnDocumentRequest)
    }

    /**
     * The lookups run within the borrower block only, so these ids resolve to the views of that
     * block.
     */
    class Borrower(view: View) {
        val tvFullName: TextView = view.findViewById(R.id.tvFullName)
        val tvIdCard: TextView = view.findViewById(R.id.tvIdCard)
        val tvBirthDate: TextView = view.findViewById(R.id.tvBirthDate)
        val tvBorrowerStatus: TextView = view.findViewById(R.id.tvBorrowerStatus)
    }

    class Delivery(view: View) {
        val tvAddress: TextView = view.findViewById(R.id.tvAddress)
    }

    /**
     * tvHomePhone and tvEmail are searched within the contact block, so matching ids elsewhere in
     * the screen are not picked up here.
     */
    class Contact(view: View) {
        val tvMobilePhone: TextView = view.findViewById(R.id.tvMobilePhone)
        val tvHomePhone: TextView = view.findViewById(R.id.tvHomePhone)
        val tvEmail: TextView = view.findViewById(R.id.tvEmail)
    }

    /**
     * Kept for callers that bind by name; every lookup happens in the constructor.
     */
    companion object {
        fun bind(view: View) = PostponeDetailBinding(view)
    }
}
