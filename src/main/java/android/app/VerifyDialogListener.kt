package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment
import th.or.studentloan.app.R

/**
 * The work screen's PIN sheet listener: with the action token it sends the address update (tf3)
 * carrying the new work info, the house-register and current addresses as held.
 */
class VerifyDialogListener(private val fragment: EditWorkInfoFragment) : ActionHandler {
    override fun onConfirm(actionToken: String) {
        val addresses = fragment.userProfile.addresses
        val request = UpdateUserAddressRequest(
            houseRegisterAddr = (addresses?.houseRegisterAddr ?: AddressInfo()).toRequest(),
            residenceAddr = addresses?.residenceAddr?.toRequest(),
            residenceAsHouseRegister = addresses?.residenceAsHouseRegister ?: true,
            workInfo = workInfoRequest(),
        )
        with(fragment.viewModel) { updateUserAddressUseCase.b(actionToken, request, EditUserInfoObserver(this)) }
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }

    /** The occupation alone when the work sections are hidden; otherwise the form's details and address. */
    private fun workInfoRequest(): WorkInfoRequest2 = with(fragment.binding) {
        val code = fragment.selectedOccupation.code
        if (!fragment.workInfoVisible) return WorkInfoRequest2(null, code, null, null, null, null)
        val form = layoutEditInfo
        val place = form.province
        WorkInfoRequest2(
            company = etCompany.toText(),
            occupation = code,
            other = if (code == "10") etOther.toText() else null,
            position = etPosition.toText(),
            monthlyIncome = etSalary.toText().parseAmount(),
            workingAddress = WorkingAddressInfoRequest(
                form.edtNo.toText(), form.alley.toText(), form.building.toText(), form.buildingFloor.toText(),
                form.buildingRoom.toText(), place.district?.code.orEmpty(), etFax.toText(), form.moo.toText(),
                place.postalCode.orEmpty(), place.province?.code.orEmpty(), form.soi.toText(), form.street.toText(),
                place.subDistrict?.code.orEmpty(), form.village.toText(), etWorkTel.toText(), etWorkTelExt.toText(),
            ),
        )
    }
}
