package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment
import th.or.studentloan.app.R

/** The term card: the semester and academic year, and the institute (the education card's academy line). */
fun LoanDisbursementDetailFragment.setAcademicData(academic: AcademicBinding, info: dz2) {
    academic.tvSemester.text = getString(R.string.disbursement_detail_semester, info.semester, info.academicYear)
    academic.tvAcademy.text = info.instituteName
}

/** The over-limit card, drawn as the over-limit request's confirm step draws it ([bindDisbursementReason]). */
fun LoanDisbursementDetailFragment.setOverData(over: OverBinding, info: dz2) {
    bindDisbursementReason(this, over, info)
}

/**
 * The amounts: the tuition asked against the contract's limit and balance, the living allowance of
 * the rate chosen (its card only when one is), their total, and the sign type by its master-data name.
 */
fun LoanDisbursementDetailFragment.setEducationFeeData(
    education: EducationFeeBinding,
    allowance: AllowanceBinding2,
    total: TotalBinding2,
    sign: SignBinding2,
    info: dz2,
) {
    val tuition = info.disburseAmount ?: 0.0
    education.tvEducationFeeDisbursementAmount.text = tuition.formatAmount()
    education.tvEducationFeeSlfLimit.text = info.educationFee.amount?.formatAmount() ?: "-"
    education.tvEducationFeeRemainingAmount.text = info.educationFee.balanceAmount?.formatAmount() ?: "-"
    val rate = info.allowance?.allowanceRateList?.firstOrNull { it.rateCode == info.allowance.allowanceRateCode }
    val allowanceAmount = info.allowanceAmount ?: rate?.maxAmount ?: 0.0
    allowance.allowanceContainer.toVisibleOrGone(rate != null)
    allowance.tvAllowanceTotal.text = allowanceAmount.formatAmount()
    total.tvTotal.text = (tuition + if (rate != null) allowanceAmount else 0.0).formatAmount()
    sign.tvSignType.text = getMasterDataItem("LOS_SIGN_TYPE", info.signType)?.display ?: "-"
}

/** The request's own documents, each opened through [onClick]; the list is hidden when there are none. */
fun LoanDisbursementDetailFragment.setDocumentList(
    recyclerView: RecyclerView,
    documents: List<DocumentResponse>?,
    onClick: (DocumentItem) -> Unit,
) {
    recyclerView.toVisibleOrGone(!documents.isNullOrEmpty())
    recyclerView.adapter = InfoItemAdapter().apply {
        this.onClick = onClick
        setItems(InfoListMapper().toInfoList(documents))
    }
}

/** The allowance section as a whole, whose visibility tells whether the request asks an allowance. */
val AllowanceBinding2.allowanceContainer: View get() = rootView

/** The document section's type label and its list, as the detail fills them. */
val DocumentBinding.tvDocumentType: TextView get() = root.findViewById(R.id.tvDocumentType)

val DocumentBinding.rvDocument: RecyclerView get() = root.findViewById(R.id.rvDocument)

/** The account card's number, bank and the notice it replaces, as the detail fills them. */
val AccountInfoBinding2.tvAccountNo: TextView get() = rootView.findViewById(R.id.tvAccountNo)

val AccountInfoBinding2.tvBankName: TextView get() = rootView.findViewById(R.id.tvBankName)

val AccountInfoBinding2.tvAllowanceNotice: TextView get() = rootView.findViewById(R.id.tvAllowanceNotice)
