package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * BaseFragment for screens that set up their views in setupViews() and loadData() and keep their
 * click subscriptions in compositeDisposable (cleared with the view); k1() closes the screen.
 * A screen that binds in onViewCreated (the PIN lock screen) overrides neither.
 */
abstract class BaseLayoutFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    val compositeDisposable = CompositeDisposable()

    override fun initViews() {}

    override fun setupViews() {}

    override fun loadData() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Closes the screen's activity. */
    fun k1() = finishActivity()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
