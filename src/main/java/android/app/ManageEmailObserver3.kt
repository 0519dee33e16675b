/*
 * Moves the email-management flow on from a request's state. Loading shows the spinner, success
 * goes to the completion screen and any error goes to the failure screen. The spinner is hidden
 * first in both of those cases, and no error message is shown.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment
import th.or.studentloan.app.R

class ManageEmailObserver3(private val fragment: ManageEmailFragment): StateObserver<Any> {

    override fun onStateChanged(data: Any) {
        fragment.run {
            when(data) {
                is Resource.Loading<*> -> showLoading()
                is Resource.Success<*> -> {
                    dismissLoading()
                    navigateTo(R.id.nextToManageEmailComplete)
                }
                is Resource.Error -> {
                    dismissLoading()
                    navigateTo(R.id.nextToManageEmailFailed)
                }
            }
        }
    }
}
