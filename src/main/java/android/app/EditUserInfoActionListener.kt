/*
 * Reads the edit-user-info form and the stored profile, builds an UpdateUserInfo request, and
 * passes it with the action token and an UpdateUserInfoObserver bound to the fragment's view model
 * to the edit use case. The PIN max-attempt event only navigates to the nextToPinMaxAttempt
 * destination.
 */
package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoFragment
import java.util.Locale
import th.or.studentloan.app.R

internal class EditUserInfoActionListener(
    private val fragment: EditUserInfoFragment
) : AddressActionListener {

    override fun onConfirm(actionToken: String) {
        val host = this.fragment
        // Dashes are removed here, and the laser code is upper-cased with the default locale when
        // the request is built. Citizen ID and birth date come from the stored profile, not the
        // form.
        val laserCode = host.binding.edtLaserCode.toText().removeDashes()
        val firstName = host.binding.etName.toText()
        val lastName = host.binding.etSurname.toText()
        val code = host.selectedItem.code
        val userInfo = host.userProfile
        val request = UpdateUserInfo(
            userInfo.citizenID,
            laserCode.uppercase(Locale.getDefault()),
            host.userProfile.dob,
            firstName,
            lastName,
            code
        )
        val params = UpdateUserInfoParam(actionToken, request)

        val vm = host.viewModel
        // The request is copied field by field into UpdateUserInfoRequest, with title taken from
        // the selected item's code. From params, only the action token is used.
        vm.useCaseEditUserInfo.b(params.actionToken, request.let { UpdateUserInfoRequest(it.citizenID, it.citizenLaserCode, it.dob, it.firstName, it.lastName, it.title) }, UpdateUserInfoObserver(vm))
    }

    override fun onNavigateToPinMaxAttempt() {
        this.fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }
}
