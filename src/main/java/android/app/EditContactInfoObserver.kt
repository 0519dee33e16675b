/*
 * Reacts to each Resource value for the contact-info edit. Loading shows the spinner, and success
 * closes it and goes back. An error closes it and shows an alert with the error's result code and
 * description. A null value is ignored.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

class EditContactInfoObserver(private val fragment: EditContactInfoFragment): xg<Any?> {
    override fun a(value: Any?) {
        val response = value as Resource<*>?
        when(response) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // If addressInput is null or empty, success also marks the checked state and
                // stores the name of SUCCESS as the contact input before leaving.
                if (fragment.viewModel.addressInput.value.isNullOrEmpty()) {
                    fragment.viewModel.setCheckedState(true)
                    fragment.viewModel.setContactInput(ResultStatus.SUCCESS.name)
                }
                fragment.goBack()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = response.throwable.toError()
                // A null description is shown as empty text, and the alert's callback does
                // nothing.
                fragment.showAlert(code = error.resultCode, message = error.description.orEmpty()) {}
            }
            null -> Unit
        }
    }
}
