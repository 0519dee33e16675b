package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment
import th.or.studentloan.app.R

/**
 * The restructuring registration's result (setAccountLiveData, fed by BorrowerDashboardObserver4):
 * once registered, debt restructuring opens; a failure is told with its code.
 */
class am3(private val fragment: BorrowerDashboardFragment) : Observer<Resource<TdrRegister>> {
    override fun onChanged(value: Resource<TdrRegister>) {
        when (value) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                fragment.e1(R.id.actionToDebtRestructuringWebview)
            }
            is Resource.Error -> {
                val error = value.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
