/*
 * Handles confirmation on the contact-info edit screen. It reads the email, the phone number and
 * whether the confirm-email field is enabled, and maps the chosen delivery label to a
 * RegionPolicy. It then passes the action token and an UpdateContactInfoRequest to the view
 * model's use case along with a result callback. It also sends the PIN max-attempt case to its own
 * screen.
 */
package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment
import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel
import th.or.studentloan.app.R

class EditContactInfoActionHandler(private val fragment: EditContactInfoFragment) : AddressActionListener {

    override fun onConfirm(actionToken: String) {
        // Maps the selected (Thai) delivery address label to its region
        val originFlagEnum = when (fragment.selectedDeliveryAs) {
            "\u0e15\u0e32\u0e21\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19" -> RegionPolicy.RESIDENCE
            "\u0e15\u0e32\u0e21\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e1a\u0e49\u0e32\u0e19" -> RegionPolicy.REGISTER
            "\u0e15\u0e32\u0e21\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19" -> RegionPolicy.WORK
            "\u0e44\u0e21\u0e48\u0e21\u0e35" -> RegionPolicy.NONE
            else -> RegionPolicy.NONE
        }

        val editContactInfo = UpdateContactInfo(
            email = fragment.binding.edtEmail.editText.toText(),
            telNo = fragment.binding.edtTelNo.editText.toText(),
            deliveryAs = originFlagEnum.code,
            isEnableConfirmEmail = fragment.binding.edtConfirmEmail.isEnabled
        )
        val editContactInfoParam = UpdateContactInfoParam(actionToken, editContactInfo)
        val viewModel: EditUserInfoViewModel = fragment.viewModel
        // The token is read back from the param object built above, and
        // EditContactInfoResultCallback is given the same view model.
        viewModel.useCaseEditContactInfo.b(editContactInfoParam.actionToken, editContactInfo.let { UpdateContactInfoRequest(it.email, it.telNo, it.deliveryAs) }, EditContactInfoResultCallback(viewModel))
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }

}
