/*
 * Feeds a UserAccountInfo stream into viewModel.accountInfoState: onStart goes through
 * emitSuccessSubject, each value is wrapped in Resource.Success and passed to k, and errors go
 * through emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.accountinfo.viewmodel.AccountInfoViewModel

class AccountInfoObserver2(
	val viewModel: AccountInfoViewModel
)
	: BaseObserver<UserAccountInfo>() {

	override fun onStart() {
		emitSuccessSubject<UserAccountInfo>(
			subject = viewModel.accountInfoState)
	}

	override fun onNext(res: UserAccountInfo) {
		viewModel.accountInfoState.k(Resource.Success(res))
	}

	override fun onError(error: Throwable) {
		emitErrorSubject<UserAccountInfo>(
			error = error,
			subject = viewModel.accountInfoState)
	}
}
