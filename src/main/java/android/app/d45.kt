package android.app

import android.view.View
import androidx.annotation.LayoutRes
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/**
 * The confirm screens' base (BaseFragment under its short member names): m1() sets the views up,
 * j1() binds the observers; W0() finds a master-data item by group and code, X0() the master
 * data, R0() holds the view's subscriptions.
 */
abstract class d45(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun m1()
    abstract fun j1()

    override fun setupViews() = m1()

    override fun loadData() = j1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun W0(group: String, code: String?): MasterDataInfo? = masterDataViewModel.findMasterItem(group, code)

    fun X0(): MasterDataViewModel = masterDataViewModel

    /** The subscriptions that end with the view (BaseFragment's loading dialog holds them). */
    fun R0(): LoadingDialog = loadingDialog
}
