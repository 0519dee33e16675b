/*
 * Drives the delete-account screen from a string resource. It shows the loading indicator while in
 * progress. On success it dismisses the indicator and navigates to the complete destination; on
 * error it dismisses the indicator and navigates to the failed destination. Dismissal comes before
 * navigation in both branches.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountTermConditionFragment
import th.or.studentloan.app.R

class DeleteAccountObserver(
    private val fragment: DeleteAccountTermConditionFragment
) : xg<Any?> {
    override fun a(resource: Any?) {
        when (resource as Resource<String>) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.navigate(R.id.nextToDeleteAccountComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                fragment.navigate(R.id.nextToDeleteAccountFailed)
            }
        }
    }
}
