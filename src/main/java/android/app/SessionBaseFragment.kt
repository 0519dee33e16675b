package android.app

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.presentation.login.LoginActivity
import com.valdenia.dsl.presentation.login.viewmodel.LoginShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the returning user's screen: initView() binds the layout, observeViewModel() the
 * location check, handleActionTo() the launch's "actionTo". A new value of the shared loading flag
 * (the log-in button sets it true) goes to LoginPermissionCallback, which checks the location
 * before the PIN.
 */
@AndroidEntryPoint
abstract class SessionBaseFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    val compositeDisposable = CompositeDisposable()

    /** What is kept about the user logging in. */
    val loanState: LoanState get() = LoanState(getLoanState())

    abstract fun initView()
    abstract fun observeViewModel()
    abstract fun handleActionTo(arg: Bundle?)

    override fun setupViews() {
        observeViewModel()
        val loading = activityViewModels<LoginShareViewModel>().value.loadingState
        val callback = LoginPermissionCallback(requireActivity() as LoginActivity)
        // The value held before this screen opened was meant for another screen.
        var held = loading.value != null
        loading.observe(viewLifecycleOwner) { value ->
            if (held) held = false else if (value != null) callback.a(value)
        }
    }

    override fun loadData() {
        initView()
        handleActionTo(requireActivity().intent?.extras)
    }

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
