/*
 * RxJava consumer that ignores each emitted item of any type T and navigates the landing fragment
 * to the loan submit info screen.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class LoanSubmitLandingObserver2<T>(private val fragment: LoanSubmitLandingFragment) :
    Consumer<T> {
    override fun accept(it: T) {
        fragment.navigate(R.id.nextToLoanSubmitInfo)
    }
}
