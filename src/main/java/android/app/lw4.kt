package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment

/**
 * Shows the user's e-mail settings once loaded: one switch a setting of master data
 * EMAIL_SETTING_REDUCE_COST (flag1 Y), on when the user's setting is Y. Submit is enabled while the
 * switches differ from what was loaded; an error shows its code and closes the screen.
 */
class lw4(private val fragment: ManageEmailFragment) : xg<zu2<m83>> {
    override fun a(t: zu2<m83>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                val stored = t.data.emailSettingInfo?.settings.orEmpty().associate { it.templateId to it.value }
                val items = fragment.X0().getMasterSettingEmailUseCase.a("EMAIL_SETTING_REDUCE_COST")
                    .filter { it.flag1 == "Y" }
                    .map { ManageEmailItem(it.code, it.display, stored[it.code] == "Y") }
                // Copies: the switches change the listed items in place.
                fragment.observerHelper.clickCallback = ManageEmailEnableAction(fragment, items.map { it.copy() })
                fragment.binding.recyclerView.adapter = fragment.observerHelper
                fragment.observerHelper.setItems(items)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) { fragment.P0() }
            }
        }
    }
}
