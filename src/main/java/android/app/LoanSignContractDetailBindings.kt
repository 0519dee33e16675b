package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loansigncontracthistory.LoanSignContractDetailFragment

/** A signed contract is only read here: the edit button of the shared contract layout is hidden. */
fun LoanSignContractDetailFragment.configUi() {
    binding.buttonEdit.toGone()
}

/** Shows or hides the guarantor's section. */
fun LoanSignContractDetailFragment.inflateGuarantor(show: Boolean) {
    binding.guarantor.toVisibleOrGone(show)
}
