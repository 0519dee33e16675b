/*
 * On click, opens a searchable bottom sheet of role names, with the view model's current role
 * preselected. The items are the result of getRolesUseCase.execute(Unit), and a picked role goes
 * to SettingRoleSelectedListener.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.setting.SettingFragment
import th.or.studentloan.app.R

class SettingRoleClickListener(private val settingFragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        BottomSheetSearchDialogFragment<String>().apply {
            setOnItemSelected(SettingRoleSelectedListener(settingFragment))
            setSearchText(settingFragment.getString(R.string.setting_role_label))
            selectedItem = settingFragment.viewModel.selectedRole()
            setItems(settingFragment.viewModel.getRolesUseCase.execute(Unit) as List<String>)
            show(settingFragment.q(), null)
        }
    }
}
