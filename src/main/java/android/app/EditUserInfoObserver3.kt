/*
 * Reacts to a nullable Resource for the edit-user-info screen. It shows fragment.binding.c.a()
 * while loading and hides it again on success or error. On success, the data is cast to m83 and
 * passed to loanState and the view model before the screen is rerendered. On error, the contact
 * input is reset to NONE and an alert is shown.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoMainFragment

class EditUserInfoObserver3(val fragment: EditUserInfoMainFragment) : StateObserver<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        resource?.apply {
            when (this) {
                is Resource.Loading -> fragment.binding.c.a().toVisible()
                is Resource.Success -> {
                    fragment.binding.c.a().toGone()
                    // loanState, the user role and the cleared checked state are all updated
                    // before renderUserInfo runs.
                    fragment.loanState.updateUser((this as Resource.Success<m83>).data.getFullName())
                    fragment.viewModel.setUserRole((this as Resource.Success<m83>).data)
                    fragment.viewModel.setCheckedState(false)
                    fragment.renderUserInfo()
                }
                is Resource.Error -> {
                    fragment.binding.c.a().toGone()
                    fragment.viewModel.setContactInput(ResultStatus.NONE.name)

                    // The throwable is converted with toError, and its resultCode and desc go into
                    // an alert whose callback does nothing.
                    with((this as Resource.Error).throwable.toError()) {
                        fragment.showAlert(resultCode, desc) { }
                    }
                }
            }
        }
    }
}
