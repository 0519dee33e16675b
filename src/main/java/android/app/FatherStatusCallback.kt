package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/**
 * Forwards a chosen master-data item to the fragment's father-status binding.
 */
internal class FatherStatusCallback(
    private val fragment: LoanSubmitParentFragment,
) : Function1<MasterDataItem, Unit> {
    override fun invoke(value: MasterDataItem) {
        fragment.bindFatherStatus(value)
    }
}
