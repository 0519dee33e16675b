/*
 * On click, opens an AlertDialogComponent built from a fixed Thai title and description, whose
 * confirm action is a LoanSubmitAddressCallback bound to the same fragment.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class AddressVerifyClickListener(val fragment: LoanSubmitAddressFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment is not attached, so the click must come while it
        // is attached.
        val context = fragment.requireContext()
        AlertDialogComponent(
                context,
                AlertDialogComponent.DslAlertComponent(
                        title = "ยืนยันการตรวจสอบข้อมูลที่อยู่ตามทะเบียนบ้าน",
                        description = "เนื่องจากการตรวจสอบข้อมูล มีระยะเวลาการตรวจสอบจากหน่วยงานภายนอก 1 วันทำการ\n\nคุณต้องการยืนยันการตรวจสอบข้อมูลอีกครั้งหรือไม่",
                        actionClickConfirm = LoanSubmitAddressCallback(fragment)
                )
        ).show()
    }
}
