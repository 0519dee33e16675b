package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoMainFragment

/**
 * The main edit-user-information screen's profile load (EditUserInfoObserver3.kt's observer for
 * this screen's binding): the loading overlay while it runs; the loaded profile kept in the session
 * and shown; an error shown with its code.
 */
class zp3(private val fragment: EditUserInfoMainFragment) : xg<zu2<m83>> {
    override fun a(t: zu2<m83>) {
        when (t) {
            is Resource.Loading -> fragment.binding.c.a().toVisible()
            is Resource.Success -> {
                fragment.binding.c.a().toGone()
                fragment.viewModel.setUserRole(t.data)
                // The checked state is reset before the user info is rendered.
                fragment.viewModel.setCheckedState(false)
                fragment.renderUserInfo()
            }
            is Resource.Error -> {
                fragment.binding.c.a().toGone()
                fragment.viewModel.setContactInput(e83.NONE.name)
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) { }
            }
        }
    }
}
