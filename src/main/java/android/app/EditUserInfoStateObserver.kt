package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoFragment

class EditUserInfoStateObserver(
    private val fragment: EditUserInfoFragment
) : Observer<Resource<Unit>> {

    override fun onStateChanged(state: Resource<Unit>) = with(fragment) {
        when (state) {
            is Resource.Loading -> showLoading()
            is Resource.Success -> {
                dismissLoading()
                // Success marks the state checked and records SUCCESS by its enum name before
                // leaving the screen.
                viewModel.checkedState = true
                viewModel.contactInput = ResultStatus.SUCCESS.name
                goBack()
            }
            is Resource.Error -> {
                val error = state.exception.toError()
                // Loading is dismissed on every error, before either branch below runs.
                dismissLoading()
                // This error code closes the screen with an error result instead of an alert
                if(error.resultCode == "400-RMS-RG10118"){
                    viewModel.contactInput = ResultStatus.ERROR.name
                    goBack()
                }else{
                    // Any other error shows an alert whose callback does nothing, so the screen
                    // stays open.
                    showAlert(
                        error.resultCode,
                        error.getDescription()
                    ) { }
                }

            }
        }
    }
}
