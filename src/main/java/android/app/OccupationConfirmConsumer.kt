/*
 * Handles a confirm event either by warning about the delivery address or by opening the
 * verification dialog.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment
import io.reactivex.functions.Consumer

internal class OccupationConfirmConsumer<T : Any> (
        private val fragment: EditWorkInfoFragment
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Only occupation codes 12, 00 or 11 together with delivery set to WORK take the warning
        // path. A null occupation or any other delivery value goes to VerifyDialog.
        if (fragment.selectedOccupation?.code in arrayOf("12","00","11") && fragment.userProfile.addresses?.deliveryAs == "WORK") {
            val action = OccupationVerifyAction(fragment)
            val context = fragment.requireContext()
            val config = AlertDialogComponent.DslAlertComponent()
                    .copy(title = "ขอแจ้งเปลี่ยนที่อยู่ในการจัดส่งเอกสาร ")
                    .copy(description = "เนื่องจากอาชีพที่คุณเลือกไม่มีที่อยู่ที่ทำงาน เอบีซี จะจัดส่งเอกสารไปยังที่อยู่ตามทะเบียนบ้าน")
                    .copy(actionClickConfirm = AlertActionAdapter(action))
            AlertDialogComponent(context, config).show()
        } else {
            VerifyDialog().also {
                it.listener = VerifyDialogListener(fragment)
            }.show(fragment.childFragmentManager, "verify_dialog")
        }
    }
}
