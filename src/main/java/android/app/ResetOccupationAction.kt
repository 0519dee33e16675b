/*
 * Resets the occupation representative section of the loan form. It shows the section, reloads its
 * choices from the fragment's occupationsWithoutFlag, and clears both the text shown in the select
 * field and the selectedOccupation value.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class ResetOccupationAction(
  val presenter: LoanSubmitPresenter,
  val fragment: LoanSubmitParentFragment
) : () -> Unit {
  override fun invoke() {
    presenter.cvOccupationRepresentative.toVisible()
    fragment.binding.presenter.cvOccupationRepresentative.setOccupationOptions(fragment.occupationsWithoutFlag)
    fragment.binding.presenter.cvOccupationRepresentative.findViewById<DslSelect>(R.id.selectOccupation).setText(null)
    fragment.binding.presenter.cvOccupationRepresentative.selectedOccupation = null
  }
}
