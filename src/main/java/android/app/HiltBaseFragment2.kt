package android.app

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toLogin
import dagger.hilt.android.AndroidEntryPoint

/**
 * The base of the staff screens that set up their views and then load: once the view exists,
 * loading is dismissed, setupViews() runs, then loadData(); a DslException from loadData is shown
 * and leads back to login, as BaseFragment does.
 */
@AndroidEntryPoint
abstract class HiltBaseFragment2(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract fun setupViews()
    abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissLoading()
        setupViews()
        try {
            loadData()
        } catch (ex: DslException) {
            showAlert(ex.resultCode, ex.desc) {
                toLogin()
            }
        }
    }
}
