/*
 * RxJava Consumer that ignores each emitted value and calls onEvent on its fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractCompleteFragment
import io.reactivex.functions.Consumer

class LoanContractCompleteConsumer<T>(val fragment: LoanContractCompleteFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.onEvent()
    }

}
