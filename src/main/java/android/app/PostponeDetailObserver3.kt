package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment

import java.io.File

class PostponeDetailObserver3(private val fragment: PostponeDetailFragment) : xg<Resource<*>> {

    /**
     * Success and Error both dismiss the spinner before acting, so loading never stays on screen
     * once a result arrives.
     */
    override fun a(result: Resource<*>) {
        when (result) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The data is cast to File unchecked; non-File data throws ClassCastException.
                fragment.showFile(result.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // toError maps the throwable to an object whose resultCode and desc feed the alert
                // below.
                val error = result.throwable.toError()
                // On failure the resultCode and description are shown; OK does nothing more.
                fragment.showAlert(error.resultCode, error.desc, onConfirm = NoOpStringAction8)
            }
        }
    }
}
