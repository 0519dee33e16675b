/*
 * Drives the work-info edit screen from the request state. A loading overlay shows while the
 * request is pending. On success it records a checked state and a SUCCESS status in the view model
 * and goes back. On error it shows the converted error code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

class EditWorkInfoObserver(val fragment: EditWorkInfoFragment) : StateObserver<Resource<*>> {
    override fun onStateChanged(result: Resource<*>) {
        if (result is Resource.Loading) {
            fragment.showLoading()
        } else if (result is Resource.Success) {
            fragment.dismissLoading()
            fragment.viewModel.setCheckedState(true)
            fragment.viewModel.setContactInput(ResultStatus.SUCCESS.name)
            fragment.goBack()
        } else if (result is Resource.Error) {
            fragment.dismissLoading()
            val error = result.throwable.toError()
            fragment.showAlert(error.resultCode, error.desc) { }
        }
    }
}
