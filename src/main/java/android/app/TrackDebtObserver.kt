/*
 * Observes a Resource for the track-debt fragment and drives its loading indicator. A Success
 * casts the data to jx2 and splits the submenu entries under menu code "lcsgrp001" into the
 * fragment's allDuties and dutyGridItems. It then runs the view model's search-count use case. An
 * Error is shown as an alert built from the converted throwable.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment

class TrackDebtObserver(val fragment: InternalTrackDebtFragment) : androidx.lifecycle.Observer<Resource<*>?> {
    override fun onChanged(t: Resource<*>?) {
        // A null value, or any other Resource subtype, matches no branch and is ignored.
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                val size = (t.data as jx2).menuList?.size.toString()
                // With a null or empty menu list, nothing follows the dismissal: no duties are
                // added and no count request is made.
                if ((t.data as jx2).menuList?.isNotEmpty() == true) {
                    (t.data as jx2).menuList?.forEach {
                        // Only entries with this exact menu code are split; all others are
                        // skipped.
                        if (it.menuItem.menuCode == "lcsgrp001") {
                            // Entries are appended to the fragment's lists; this observer does not
                            // clear them first.
                            it.menuItem.submenu?.forEach { dutyList ->
                                // Duties without their own submenu are listed, the others go to the grid
                                if (dutyList.submenu.isNullOrEmpty()) {
                                    fragment.allDuties.add(dutyList)
                                } else {
                                    fragment.dutyGridItems.add(dutyList)
                                }
                            }
                        }
                    }

                    val viewModel = fragment.viewModel
                    val params = SearchCountParam(fragment.selectedRole, InternalHomeActivity.internalUserName, fragment.selectedRole, InternalHomeActivity.internalUserName, "ACCOUNT")
                    // Runs only after the split, with the selected role and user name each passed
                    // twice plus the fixed string "ACCOUNT".
                    viewModel.searchCountUseCase.execute(params, SearchCountCallback(viewModel))
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // The alert shows the converted resultCode and desc, and
                // TrackDebtAlertDismissAction handles the confirm.
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc, onConfirm = TrackDebtAlertDismissAction)
            }
            else -> Unit
        }
    }
}
