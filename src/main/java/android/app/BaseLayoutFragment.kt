package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * BaseFragment for screens that set up their views in setupViews() and loadData() and keep their
 * click subscriptions in compositeDisposable (cleared with the view); k1() closes the screen.
 * A screen that binds in onViewCreated (the PIN lock screen) overrides neither; the relief
 * campaign's complete screen sets up in onViewCreated() and setupObservers(), holds its clicks in
 * disposables() and goes back to the home with backToMainPage().
 */
abstract class BaseLayoutFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId) {
    val compositeDisposable = CompositeDisposable()

    override fun initViews() {}

    open fun onViewCreated() {}

    open fun setupObservers() {}

    override fun setupViews() = onViewCreated()

    override fun loadData() = setupObservers()

    fun disposables(): CompositeDisposable = compositeDisposable

    fun backToMainPage() = finishActivity()

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Closes the screen's activity. */
    fun k1() = finishActivity()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
