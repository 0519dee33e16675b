package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment

/**
 * The debt-tracking menu of the chosen role: the duties of group lcsgrp001 go to the fragment's
 * lists (on their own, or with sub-duties), then the task counts of the role are asked for.
 */
class yx3(private val fragment: InternalTrackDebtFragment) : xg<zu2<jx2>> {
    override fun a(t: zu2<jx2>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                val menus = t.data.menuList
                if (menus.isNotEmpty()) {
                    menus.forEach {
                        if (it.menuItem.menuCode == "lcsgrp001") {
                            it.menuItem.submenu?.forEach { duty ->
                                if (duty.submenu.isNullOrEmpty()) fragment.allDuties.add(duty)
                                else fragment.dutyGridItems.add(duty)
                            }
                        }
                    }
                    val viewModel = fragment.viewModel
                    val userName = InternalHomeActivity.internalUserName
                    viewModel.searchCountUseCase.b(
                        SearchCountParam(fragment.selectedRole, userName, fragment.selectedRole, userName, "ACCOUNT"),
                        SearchCountCallback(viewModel)
                    )
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(code = error.resultCode, message = error.desc) { }
            }
        }
    }
}
