/*
 * Reacts to the splash state. Loading is ignored. Success subscribes the view model's
 * splashUseCase with a SplashViewModelObserver on that same view model. Error shows an alert
 * titled with the exception name, using the error description as its message and
 * SplashNavigationLambda as its OK action.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.splash.SplashFragment

class SplashStateObserver2(val fragment: SplashFragment)
	: Observer<Any?> {
	override fun onChanged(it: Any?) {
		val result = it as Resource<*>
		if (result !is Resource.Loading) {
			if (result is Resource.Success<*>) {
				val model = fragment.viewModel
				model.splashUseCase.subscribe(Unit, SplashViewModelObserver(model))
			} else if (result is Resource.Error) {
				val error = result.throwable.toError()
				fragment.showAlert(
					title = error.exceptionName,
					message = error.description,
					onOkClickListener = SplashNavigationLambda(
						fragment)
				)
			}
		}
	}
}
