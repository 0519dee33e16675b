package android.app

import com.valdenia.dsl.core.extension.*
import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment

class PostponeDetailObserver(private val fragment: PostponeDetailFragment) : xg<Resource<Boolean>> {
    override fun a(data: Resource<Boolean>) {
        when (data) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // Success closes the whole activity; the Boolean value itself is not checked.
                fragment.finishActivity()
            }
            is Resource.Error -> {
                // On error the activity stays open and only an alert is shown.
                fragment.dismissLoading()
                val error = data.throwable.toError()
                fragment.showAlert(error.title, error.errorMessage, onConfirm = {})
            }
        }
    }
}
