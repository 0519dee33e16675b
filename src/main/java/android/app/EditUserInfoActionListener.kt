package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoFragment
import java.util.Locale
import th.or.studentloan.app.R

internal class EditUserInfoActionListener(
    private val fragment: EditUserInfoFragment
) : AddressActionListener {

    /**
     * The laser code loses its dashes and is uppercased with the default locale. Names are sent as
     * typed. Citizen ID and birth date come from the stored profile, not the form.
     */
    override fun submitUserInfo(actionToken: String) {
        val host = this.fragment
        val laserCode = LoanViewBinder.removeDashes(host.binding.edtLaserCode.toText())
        val firstName = host.binding.etName.toText()
        val lastName = host.binding.etSurname.toText()
        val code = host.selectedItem.code
        val userInfo = host.userProfile
        val request = UpdateUserInfo(
            userInfo.citizenId,
            laserCode.uppercase(Locale.getDefault()),
            host.userProfile.birthDate,
            firstName,
            lastName,
            code
        )
        val params = UpdateUserInfoParam(actionToken, request)

        val vm = host.viewModel
        vm.editUserInfoUseCase.execute(params, UpdateUserInfoObserver(vm))
    }

    override fun navigateToPinMaxAttempt() {
        this.fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }
}
