/*
 * Keeps the signed contract detail's views, each passed in already found. account, guarantor,
 * sign, empty and loading are nested bindings of their own sections.
 */
package android.app

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.view.View

/** The signed contract's detail (layout fragment_loan_contract_info): its sections and states. */
class LoanSignContractBinding(
    val rootView: ConstraintLayout,
    val account: ReceivingBankBinding,
    val buttonEdit: AppCompatButton,
    val empty: EmptyLayoutBinding,
    val guarantor: GuarantorBinding,
    val loading: LoadingLayoutBinding,
    val rvLoanContractDocType: RecyclerView,
    val scrollView: NestedScrollView,
    val sign: ContractBinding
) : mn {
    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    override fun a(): View = rootView
}
