package android.app

import android.view.View
import androidx.annotation.LayoutRes
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the request confirmation steps (BaseFragment under the names they call):
 * setupView() sets up the views, observeViewModel() binds the observers; getMasterData() the
 * master data, getLoanAccount() the selected account, getProfile() the signed-in user,
 * getCompositeDisposable() the view's subscriptions, which end with the view.
 */
abstract class RequestStepFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    private val disposables = CompositeDisposable()

    abstract fun setupView()
    abstract fun observeViewModel()

    override fun setupViews() = setupView()

    override fun loadData() = observeViewModel()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun getMasterData(): MasterDataViewModel = masterDataViewModel

    fun getLoanAccount(): UserAccount = getUserAccount()

    fun getProfile(): UserInfo = getUserProfile()

    fun getCompositeDisposable(): CompositeDisposable = disposables

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
