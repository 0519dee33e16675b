package android.app

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.adjustment.AdjustmentConfirmFragment
import th.or.studentloan.app.R

/**
 * The new request's answer on the confirm screen: loading while it is sent; the server's answer
 * goes to the activity's view model for the complete screen, which opens; a refusal shows the
 * server's code and message.
 */
class AdjustmentCreateObserver(private val fragment: AdjustmentConfirmFragment) :
    Observer<Resource<CreateAdjustmentResponse?>?> {

    override fun onChanged(value: Resource<CreateAdjustmentResponse?>?) {
        when (value) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                ViewModelProvider(fragment.requireActivity())[LoanDetailViewModel::class.java].f.k(value.data)
                fragment.navigate(R.id.nextToAdjustmentComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = value.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
            null -> {}
        }
    }
}
