package android.app

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The base of the loan application's parent step: LoanSubmitFormFragment (the steps' base) under
 * the hooks the step overrides: bindViews() builds the form and initData() starts the loads as the
 * view is set up, then observeViewModels() binds the observers; getMasterDataManager() gives the
 * master data by group, getCompositeDisposable() holds the (RxJava 3) clicks until the view goes.
 */
abstract class BaseStateFragment(@LayoutRes layoutId: Int) : LoanSubmitFormFragment(layoutId) {
    private var savedState: Bundle? = null
    private val clicks = CompositeDisposable()

    abstract fun bindViews()

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        bindViews()
        initData(savedState)
    }

    fun getMasterDataManager(): MasterDataGroups = masterDataStore()

    fun getCompositeDisposable(): CompositeDisposable = clicks

    override fun onDestroyView() {
        clicks.clear()
        super.onDestroyView()
    }
}
