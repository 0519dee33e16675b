package android.app

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * The base of the suspension request's detail: BaseLayoutFragment whose observeViewModels() runs
 * as the view is set up and bindViews() as its data loads (as PostponeDetailFragment's
 * setupViews/loadData); user is the selected account, hostContext the context.
 */
abstract class SuspensionBaseFragment(@LayoutRes layoutResId: Int) : BaseLayoutFragment(layoutResId) {
    abstract fun observeViewModels()

    abstract fun bindViews()

    override fun setupViews() = observeViewModels()

    override fun loadData() = bindViews()

    val hostContext: Context? get() = context

    val user: UserAccount get() = getUserAccount()

    /** The master data of a group, as the detail reads it. */
    fun getMasterDataManager(): MasterDataItems = MasterDataItems(masterDataViewModel)

    fun getDisposables() = compositeDisposable
}
