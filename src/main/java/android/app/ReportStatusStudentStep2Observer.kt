/*
 * Sets the check-status button's enabled state from getValidationState() on each call. The Boolean
 * it receives is not used, so the button follows the view model's state.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep2Fragment

/**
 * Observer ที่เปิด/ปิดปุ่มตรวจสอบสถานะตามผล validation ของ ViewModel
 * เมื่อได้รับค่า Boolean
 */
class ReportStatusStudentStep2Observer(
    private val fragment: ReportStatusStudentStep2Fragment
) : xg<Boolean> {
    override fun a(t: Boolean) {
        fragment.binding.btnCheckStatus.isEnabled = fragment.viewModel.getValidationState()
    }
}
