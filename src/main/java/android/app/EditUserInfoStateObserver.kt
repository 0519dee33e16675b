/*
 * Turns Resource states from the user info update into fragment UI steps. On success it stores a
 * checked flag and a SUCCESS contact result, then navigates back. On error it either returns with
 * an ERROR result or shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoFragment

class EditUserInfoStateObserver(
    private val fragment: EditUserInfoFragment
) : Observer {

    override fun onStateChanged(resource: Any?) = with(fragment) {
        // The cast throws on null or on any non-Resource value.
        when (val state = resource as Resource<*>) {
            is Resource.Loading -> showLoading()
            is Resource.Success -> {
                dismissLoading()
                viewModel.setCheckedState(true)
                viewModel.setContactInput(ResultStatus.SUCCESS.name)
                goBack()
            }
            is Resource.Error -> {
                val error = state.throwable.toError()
                dismissLoading()
                // This error code closes the screen with an error result instead of an alert
                if(error.resultCode == "400-RMS-RG10118"){
                    viewModel.setContactInput(ResultStatus.ERROR.name)
                    goBack()
                }else{
                    // The callback is empty, so the alert leaves the user on this screen.
                    showAlert(
                        error.resultCode,
                        error.description.orEmpty()
                    ) { }
                }

            }
        }
    }
}
