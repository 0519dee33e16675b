package android.app

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

/**
 * The base of a detail screen opened with arguments (BaseFragment under the names the screen
 * overrides): bindViews() binds the layout, observeLiveData() then ties the observers, and
 * handleArguments() reads the arguments and asks for the data.
 */
abstract class ArgumentsDetailFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun bindViews()
    abstract fun handleArguments(arguments: Bundle?)
    abstract fun observeLiveData()

    override fun setupViews() {
        bindViews()
        observeLiveData()
    }

    override fun loadData() = handleArguments(arguments)

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
