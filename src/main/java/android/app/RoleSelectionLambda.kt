/*
 * Handles a chosen role by saving it, publishing it as the main selected role and then refreshing
 * the role view.
 */
package android.app

import com.valdenia.dsl.presentation.setting.SettingFragment

class RoleSelectionLambda(private val fragment: SettingFragment) : (RoleItem) -> Unit {
    override fun invoke(roleItem: RoleItem) {
        fragment.settingViewModel.roleStore.saveRole(roleItem)
        fragment.mainViewModel.selectedRole.value = roleItem
        // The view is refreshed from currentRole(), which is read after the save.
        fragment.updateRoleView(fragment.settingViewModel.currentRole())
    }
}
