/*
 * Function adapter that forwards each MasterDataInfo it receives to the fragment's
 * bindFatherStatus.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class FatherStatusCallback(
    private val fragment: LoanSubmitParentFragment,
) : Function1<MasterDataInfo, Unit> {
    override fun invoke(value: MasterDataInfo) {
        fragment.bindFatherStatus(value)
    }
}
