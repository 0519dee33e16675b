/*
 * Reacts to user-info resource states on the suspension detail screen: a spinner while loading,
 * and on success it stores the user role and binds the address with a callback that opens the
 * request form.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

class SuspensionDetailObserver(
    val fragment: SuspensionDetailFragment
) : xg<Resource<UserInfo>?> {
    override fun a(result: Resource<UserInfo>?) {
        // A null result falls to the else branch and changes nothing.
        when (result) {
            is Resource.Loading -> {
                fragment.showLoading()
            }

            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.editUserInfoViewModel.setUserRole(result.data)
                BindingUtil.rePostponeAddress(
                    fragment = fragment,
                    userDisplayInfo = result.data,
                    callback = NavigateToRequestFormAction(fragment)
                )
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                // On an error, the throwable is converted to DslException so the alert can show
                // its result code and description; confirming the alert does nothing.
                val dslException: DslException = result.throwable.toError()
                fragment.showAlert(
                    code = dslException.resultCode,
                    message = dslException.desc,
                    onConfirm = NoOpStringCallback,
                )
            }

            else -> {}
        }
    }
}
