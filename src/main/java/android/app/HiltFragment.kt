package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The edit screens' base under the name they use: BaseFragment with userProfile the session's
 * user and compositeDisposable the screen's subscriptions, cleared with its view.
 */
abstract class HiltFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    val compositeDisposable = CompositeDisposable()

    /** The session's user (BaseFragment's getUserProfile(), whose JVM name it would clash with). */
    val userProfile: UserInfo
        @JvmName("userProfileOf") get() = getUserProfile()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
