/*
 * Callback that clears the presenter's loading flag each time it is invoked.
 */
package android.app

class DisableLoadingAction(private val presenter: LoanSubmitPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadingState.isLoading = false
    }
}
