/*
 * Reacts to state updates for the internal home screen's user info. Loading shows the loader.
 * Success hides it, stores the user data for navigation and fills the name, rank, unit and role
 * fields. Error hides the loader and shows an alert built from the throwable.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeFragment

class InternalHomeStateObserver(
    private val internalHomeFragment: InternalHomeFragment,
) : xg<Any?> {
    override fun a(value: Any?) {
        // The incoming value is cast unchecked, so a value that is not a Resource fails here with
        // ClassCastException.
        when (val result = value as Resource<InternalUserInfo>) {
            is Resource.Loading -> {
                internalHomeFragment.showLoading()
            }
            is Resource.Success -> {
                internalHomeFragment.dismissLoading()
                val userName = result.data.citizenID
                // Stored on the fragment's companion, so the data outlives this fragment instance.
                InternalHomeFragment.navigationHolder = result.data
                with(internalHomeFragment.binding.layoutUserInfo) {
                    // Missing fields show "-" instead of being left blank.
                    tvUserName.text = result.data.fullName ?: "-"
                    tvUserDepartment.text = result.data.rankDesc ?: "-"
                    tvUserCode.text = result.data.responseUnitDesc ?: "-"
                    // Three roles A, B and C become "A, B, C". One role shows its roleDesc alone.
                    // An empty list shows "-".
                    val role = when {
                        result.data.productRoles.size > 1 -> {
                            var joined: String? = ""
                            result.data.productRoles.forEachIndexed { index, productRole ->
                                joined = if (index == 0) productRole.roleDesc else "$joined, ${productRole.roleDesc}"
                            }
                            joined
                        }
                        result.data.productRoles.size == 1 -> result.data.productRoles[0].roleDesc
                        result.data.productRoles.isNullOrEmpty() -> "-"
                        else -> "-"
                    }
                    tvUserRole.text = role
                }
            }
            is Resource.Error -> {
                internalHomeFragment.dismissLoading()
                val error = result.throwable.toError()
                // The alert's callback is empty, so dismissing it triggers nothing further.
                internalHomeFragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                ) { }
            }
        }
    }
}
