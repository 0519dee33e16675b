package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractCompleteFragment

class LoanContractCompleteConsumer<T>(val fragment: LoanContractCompleteFragment) : ValueConsumer<T> {
    /**
     * The received value is ignored; each call only triggers fragment.onEvent().
     */
    override fun accept(t: T) {
        fragment.onEvent()
    }

}
