package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.splash.SplashFragment

/** Master data at start: once it is kept, the provinces are fetched; an error alert closes the app. */
class oe5(private val fragment: SplashFragment) : Observer<Resource<List<gw2>>> {
    override fun onChanged(value: Resource<List<gw2>>) {
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success -> with(fragment.viewModel) { provinceUseCase.b(Unit, SplashObserver3(this)) }
            is Resource.Error -> with(value.throwable.toError()) {
                fragment.showAlert(resultCode, desc, onConfirm = SplashNavigationLambda(fragment))
            }
        }
    }
}
