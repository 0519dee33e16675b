/*
 * On each Unit it receives, moves the info fragment to the personal step via
 * actionToLoanSubmitPersonal, with extra info built by ei.
 */
package android.app

import io.reactivex.functions.Consumer
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitInfoFragment
import th.or.studentloan.app.R

class LoanSubmitNavigator<T>(
	val fragment: LoanSubmitInfoFragment) : Consumer<Unit> {
	override fun accept(unit: Unit) {
		fragment.navigate(
			id = R.id.actionToLoanSubmitPersonal,
			extraInfo = ei(true, R.id.loanSubmitInfoFragment, true, -1, -1, -1, -1))
	}

}
