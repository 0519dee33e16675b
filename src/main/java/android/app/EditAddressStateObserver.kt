/*
 * Reacts to each state of an address-save request on the edit current address screen by showing or
 * dismissing loading, marking the form done on success, or showing an error alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

class EditAddressStateObserver(
    val fragment: EditCurrentAddressInfoFragment
) : xg<Resource<Boolean>> {
    override fun a(state: Resource<Boolean>) {
        when (state) {
            is Resource.Loading -> {
                fragment.showLoading()
            }

            is Resource.Success -> {
                // On success the view model is marked checked and given the SUCCESS name as
                // contact input before the screen goes back.
                fragment.dismissLoading()
                fragment.viewModel.setCheckedState(true)
                fragment.viewModel.setContactInput(ResultStatus.SUCCESS.name)
                fragment.goBack()
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                state.throwable.toError().apply {
                    fragment.showAlert(resultCode, desc) {}
                }
            }

            else -> {}
        }
    }
}
