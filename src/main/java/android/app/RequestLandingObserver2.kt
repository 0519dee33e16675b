/*
 * Observes the request landing screen's profile Resource. Loading shows a spinner. Success sets
 * the user's role and binds the profile. Error shows an alert built from the error's title and
 * description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.request.RequestLandingFragment

class RequestLandingObserver2(
    val fragment: RequestLandingFragment
) : xg<Resource<*>> {
    /**
     * A null Resource matches no branch and is ignored.
     */
    override fun a(processes: Resource<*>?) { when (processes) {
        is Resource.Loading -> fragment.showLoading()
        is Resource.Success -> fragment.let {
            it.dismissLoading()
            // Data is cast to UserProfile, and the role is set before the profile is bound.
            it.editUserInfoViewModel.setUserRole(processes.data as UserProfile)
            BindingUtil.bindUserProfile(it, processes.data as UserProfile, RequestLandingProfileAction(it))
        }
        is Resource.Error -> fragment.let {
            it.dismissLoading()
            val error = processes.throwable.toError()
            it.showAlert(error.title, error.description(), onClick = IgnoreStringCallback3)
        }
    } }
}
