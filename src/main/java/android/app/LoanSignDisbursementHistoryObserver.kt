/*
 * Drives the disbursement history screen from a Resource stream: Loading shows the spinner,
 * Success hides it and either shows the empty view or installs a newly built
 * DisbursementHistoryAdapter, and Error hides it and shows an alert built from the throwable.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loansigndisbursementhistory.LoanSignDisbursementHistoryFragment

class LoanSignDisbursementHistoryObserver(val fragment: LoanSignDisbursementHistoryFragment) : DataObserver<Any?> {
   override fun onChanged(value: Any?) {
      // A null value matches no branch and leaves the screen as it is.
      val resource = value as Resource<*>?
      if (resource is Resource.Loading) {
         fragment.binding.loading.toVisible()
      } else if (resource is Resource.Success) {
         fragment.binding.loading.toGone()
         val contracts = (resource.data as DisbursementHistoryResponse).items
         fragment.binding.empty.toVisibleOrGone(contracts.isNullOrEmpty())
         if (!contracts.isNullOrEmpty()) {
            val recyclerView = fragment.binding.recyclerView
            // The master-data lists and the click handler are set before setItems and before the
            // adapter is attached.
            val adapter = DisbursementHistoryAdapter()
            adapter.contractList = fragment.masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL")
            adapter.statusList = fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
            adapter.classYearList = fragment.masterDataViewModel.getMasterByGroup("CLASS_YEAR")
            adapter.onItemClick = DisbursementItemClick(fragment)
            adapter.setItems(contracts)
            recyclerView.adapter = adapter
         }
      } else if (resource is Resource.Error) {
         fragment.binding.loading.toGone()
         val exception = resource.throwable.toError()
         // The confirm action is empty, so the user stays on this screen.
         fragment.showAlert(exception.resultCode, exception.desc) {
         }
      }
   }
}
