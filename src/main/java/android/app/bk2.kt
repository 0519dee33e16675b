/*
 * Holds the loan contract detail screen's views: each section is a nested binding, and the loading
 * and empty layouts and the document-type list sit beside them.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** The loan contract's detail (layout fragment_loan_contract_detail): its sections and states. */
class bk2(
    val rootView: ConstraintLayout,
    val account: dq2,
    val documents: cq2,
    val buttonEdit: AppCompatButton,
    val contract: hq2,
    val empty: ao2,
    val guarantor: gq2,
    val guarantorDocuments: fq2,
    val loading: bo2,
    val refund: jq2,
    val rvLoanContractDocType: RecyclerView,
    val scrollView: NestedScrollView,
    val sign: lq2
) : mn {
    override fun a(): View = rootView
}
