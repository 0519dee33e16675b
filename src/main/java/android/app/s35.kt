package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentConfirmFragment
import th.or.studentloan.app.R

/**
 * The report's sending: Loading shows the loading dialog; Success keeps the server's answer (number,
 * process date) in the shared state and goes on to the complete screen; Error shows the server's code.
 */
class s35(private val fragment: ReportStatusStudentConfirmFragment) : xg<Resource<h63>> {
    override fun a(t: Resource<h63>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.reportStatusShareViewModel.statusResult.k(t.data)
                fragment.e1(R.id.nextToReportStatusStudentComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
