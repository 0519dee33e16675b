package android.app

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import io.reactivex.disposables.CompositeDisposable

/**
 * The loan application's step screens' base under the members they call (BaseFragment with other
 * names): setupView() sets the views up, setObservers() binds the observers, userProfile is the
 * session's user, masterDataManager the stored look-ups, disposables the view's subscriptions
 * (cleared with it).
 */
abstract class LoanSubmitStepFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    val disposables = CompositeDisposable()

    val masterDataManager: MasterDataManager by lazy { MasterDataManager(masterDataViewModel) }

    /** The session's user (BaseFragment's getUserProfile(), whose JVM name it would clash with). */
    val userProfile: UserInfo
        @JvmName("userProfileOf") get() = getUserProfile()

    abstract fun setupView()
    abstract fun setObservers()

    override fun setupViews() = setupView()

    override fun loadData() = setObservers()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Scrolls [scroll] so that [field] shows (BaseFragment's scrollToView). */
    fun scrollToField(scroll: NestedScrollView, field: View) = scrollToView(scroll, field)

    fun navigate(@IdRes id: Int) = navigateTo(id)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
