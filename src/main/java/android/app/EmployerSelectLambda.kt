package android.app

import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment

/**
 * The branch chosen in the employer screen's picker: its name goes on the branch label and its
 * receipts are asked for (first page of 50), as for the first branch.
 */
class EmployerSelectLambda(
    private val binding: EmployerBinding,
    private val fragment: InternalEmployerFragment
) : (ItemInfo) -> Unit {
    override fun invoke(item: ItemInfo) {
        val employerTax = fragment.mListEmployerProfile.firstOrNull { it.title == item.code } ?: return
        binding.tvEmployerBranch.text = employerTax.branchName
        val params = ReceiptParams(employerTax.taxId, 1, 50, employerTax.branchNo)
        fragment.viewModel.internalGetReceiptUseCase.execute(params, ReceiptObserver(fragment.viewModel))
    }
}
