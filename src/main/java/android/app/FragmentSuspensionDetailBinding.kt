/*
 * Binds a suspension request's detail screen by looking up views in property initializers, which
 * run at construction in declaration order. The request card and the occupation block get nested
 * classes that search only inside their own container. The borrower, address and contact blocks
 * reuse PostponeDetailBinding's nested bindings. All lookups use plain findViewById with no null
 * check of their own, and bind() only calls the constructor.
 */
package android.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

/**
 * The views of a suspension request's detail (layout fragment_suspension_detail): the loading view
 * and the content, the request card, the occupation, the borrower, address and contact blocks (as
 * the postponement's detail binds them), the documents and the cancel link.
 */
class FragmentSuspensionDetailBinding(val root: View) {
    val ctLoading: View = root.findViewById(R.id.ctLoading)
    val ctMain: View = root.findViewById(R.id.ctMain)
    val tvCancelRequest: TextView = root.findViewById(R.id.tvCancelRequest)
    /**
     * SuspensionInfo searches only under the layoutSuspensionInfo container, so ids such as
     * tvStatus and tvRequestNo resolve inside the request card and nowhere else on the screen.
     */
    val layoutSuspensionInfo = SuspensionInfo(root.findViewById(R.id.layoutSuspensionInfo))
    val layoutOccupationInfo = OccupationInfo(root.findViewById(R.id.layoutOccupationInfo))
    /**
     * These three blocks share their binding classes with PostponeDetailBinding, so their ids come
     * from there and any change to those classes reaches this screen too.
     */
    val layoutBorrowerInfo = PostponeDetailBinding.Borrower(root.findViewById(R.id.layoutBorrowerInfo))
    val layoutAddressInfo = PostponeDetailBinding.Delivery(root.findViewById(R.id.layoutAddressInfo))
    val layoutContactInfo = PostponeDetailBinding.Contact(root.findViewById(R.id.layoutContactInfo))
    /**
     * The document list is found from the screen root, outside any nested block.
     */
    val rvDocument: RecyclerView = root.findViewById(R.id.rvDocument)

    /**
     * The request card. Its rows come as a layout View plus a TextView, so a row's whole
     * visibility can be toggled separately from setting its value; the bankruptcy, disability-card
     * and medical-certificate rows sit beside the common request fields.
     */
    class SuspensionInfo(view: View) {
        // The constructor's view is not kept as a property, so the card's container can only be
        // reached through the outer binding, not through this object.
        val layoutReasonDisapproval: View = view.findViewById(R.id.layoutReasonDisapproval)
        val tvReasonDetail: TextView = view.findViewById(R.id.tvReasonDetail)
        val layoutEffectiveStart: View = view.findViewById(R.id.layoutEffectiveStart)
        val layoutEffectiveEnd: View = view.findViewById(R.id.layoutEffectiveEnd)
        val tvLoanAccounts: TextView = view.findViewById(R.id.tvLoanAccounts)
        val tvRequestNo: TextView = view.findViewById(R.id.tvRequestNo)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val layoutBankruptcyCourt: View = view.findViewById(R.id.layoutBankruptcyCourt)
        val layoutBankruptcyCaseNumberRed: View = view.findViewById(R.id.layoutBankruptcyCaseNumberRed)
        val layoutBankruptcyDate: View = view.findViewById(R.id.layoutBankruptcyDate)
        val tvDisabilityCardIssuedDate: TextView = view.findViewById(R.id.tvDisabilityCardIssuedDate)
        val tvDisabilityCardExpiredDate: TextView = view.findViewById(R.id.tvDisabilityCardExpiredDate)
        val tvCertificateIssuedDate: TextView = view.findViewById(R.id.tvCertificateIssuedDate)
        val tvMedicalCertificateInfo: TextView = view.findViewById(R.id.tvMedicalCertificateInfo)
        val layoutDisabilityCardRegister: View = view.findViewById(R.id.layoutDisabilityCardRegister)
        val layoutDisabilityCardExpire: View = view.findViewById(R.id.layoutDisabilityCardExpire)
        val layoutMedicalCertificateDate: View = view.findViewById(R.id.layoutMedicalCertificateDate)
        val layoutMedicalCertificateDetail: View = view.findViewById(R.id.layoutMedicalCertificateDetail)
        val tvMedicalCertificateIssuedDate: TextView = view.findViewById(R.id.tvMedicalCertificateIssuedDate)
        val tvMedicalCertificateExpiredDate: TextView = view.findViewById(R.id.tvMedicalCertificateExpiredDate)
        val tvMedicalCertificateDetail: TextView = view.findViewById(R.id.tvMedicalCertificateDetail)
        val tvRequestDate: TextView = view.findViewById(R.id.tvRequestDate)
        val tvEffectiveStart: TextView = view.findViewById(R.id.tvEffectiveStart)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val layoutAttachFileDate: View = view.findViewById(R.id.layoutAttachFileDate)
        val tvAttachFileDate: TextView = view.findViewById(R.id.tvAttachFileDate)
        val layoutRequestTime: View = view.findViewById(R.id.layoutRequestTime)
        val tvEffectiveEnd: TextView = view.findViewById(R.id.tvEffectiveEnd)
        val tvRejectReason: TextView = view.findViewById(R.id.tvRejectReason)
        val tvEffectiveEndLabel: TextView = view.findViewById(R.id.tvEffectiveEndLabel)
        val tvDocumentRequestLabel: TextView = view.findViewById(R.id.tvDocumentRequestLabel)
        val btnDocumentRequest: Button = view.findViewById(R.id.btnDocumentRequest)
    }

    /** The occupation block, shown only when the request carries one. */
    class OccupationInfo(val root: View) {
        val tvCurrentOccupation: TextView = root.findViewById(R.id.tvCurrentOccupation)
        val tvCurrentOccupationOtherLabel: TextView = root.findViewById(R.id.tvCurrentOccupationOtherLabel)
        val tvCurrentOccupationOther: TextView = root.findViewById(R.id.tvCurrentOccupationOther)
        val tvMonthlyIncome: TextView = root.findViewById(R.id.tvMonthlyIncome)
        val tvPosition: TextView = root.findViewById(R.id.tvPosition)
        val tvCompany: TextView = root.findViewById(R.id.tvCompany)

        /**
         * Hides or shows the whole block through its root, using the library's toGone/toVisible
         * extensions on that single view.
         */
        fun toGone() = root.toGone()

        fun toVisible() = root.toVisible()
    }

    companion object {
        /**
         * Only calls the constructor, so every lookup above happens at this moment.
         */
        fun bind(view: View) = FragmentSuspensionDetailBinding(view)
    }
}
