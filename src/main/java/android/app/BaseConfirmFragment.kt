package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the loan documents' confirm and complete screens: onViewCreated() sets up the views,
 * observeViewModels() binds the observers; disposables holds the view's subscriptions and is
 * cleared with it.
 */
abstract class BaseConfirmFragment(@LayoutRes layoutId: Int) : ObservingFragment(layoutId) {
    val disposables = CompositeDisposable()

    abstract fun onViewCreated()

    override fun setupViews() = onViewCreated()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
