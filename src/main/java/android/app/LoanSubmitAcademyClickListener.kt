package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class LoanSubmitAcademyClickListener(val fragment: LoanSubmitAcademyFragment) : View.OnClickListener {
   override fun onClick(view: View) {
      // Opens the province sheet and passes the current selection. The chosen province is handled
      // by AcademyProvinceSelectedAction.
      fragment.showCommonBottomSheet(
         R.string.please_select,
         fragment.provinces,
         fragment.academyViewModel.loanInfo,
         true,
         AcademyProvinceSelectedAction(fragment)
      )
   }
}
