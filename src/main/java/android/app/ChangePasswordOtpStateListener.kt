package android.app

import com.valdenia.dsl.presentation.changepassword.ChangePasswordOtpFragment
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import th.or.studentloan.app.R

class ChangePasswordOtpStateListener(val fragment: ChangePasswordOtpFragment) : xg<Resource<Unit>> {

    /**
     * A null value matches no branch and is ignored.
     */
    override fun a(it: Resource<Unit>?) {
        when(it) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                // Loading is dismissed in both finished states so the indicator never outlives the
                // request.
                fragment.dismissLoading()
                fragment.navigateTo(R.id.nextToComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = it.throwable.toError()
                // The negative button navigates back only when the alert callback reports true.
                fragment.showAlert(resultCode = error.resultCode, description = error.getDescription(), negativeOnClickListener =  { success ->
                    if (success) {
                        fragment.navController().navigateUp()
                    }
                })
            }
        }
    }
}
