/*
 * Handles picking a role on InternalTrackDebtFragment. It shows the role in the selector, stores
 * its code and empties both duty lists. It then requests the menu for product "LCS", that role and
 * the current internal user, with the results going to MenuResultHandler.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslSelectInternal
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment
import th.or.studentloan.app.R

class RoleSelectedCallback(private val fragment: InternalTrackDebtFragment) : (ErrorField) -> Unit {

    override fun invoke(role: ErrorField) {
        // requireView throws IllegalStateException if the fragment currently has no view.
        fragment.requireView().findViewById<DslSelectInternal>(R.id.slRole)
            .setItem(role)
        fragment.selectedRole = role.code
        fragment.allDuties = arrayListOf()
        fragment.dutyGridItems = arrayListOf()

        val vm = fragment.viewModel
        vm.menuUseCase.execute(
            UserRoleProduct(
                "LCS",
                fragment.selectedRole,
                InternalHomeActivity.internalUserName
            ),
            MenuResultHandler(vm)
        )
    }
}
