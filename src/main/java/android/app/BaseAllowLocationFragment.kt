package android.app

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.presentation.login.LoginActivity
import com.valdenia.dsl.presentation.login.viewmodel.LoginShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the allow-location step: bindViews() binds the layout, observeViewModel() the
 * location check. A new value of the shared loading flag (the allow button sets it false) goes
 * to LoginPermissionCallback, which asks for the location permission and the device's location.
 */
@AndroidEntryPoint
abstract class BaseAllowLocationFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    val compositeDisposable = CompositeDisposable()

    abstract fun bindViews()
    abstract fun observeViewModel()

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

    override fun loadData() = bindViews()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
