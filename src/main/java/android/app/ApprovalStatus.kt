package android.app

import androidx.annotation.ColorRes
import th.or.studentloan.app.R

/**
 * Each code equals its enum name. REJECTED and CANCELLED share the dark red colour.
 */
enum class ApprovalStatus(val code: String, val message: String, @ColorRes val colorRes: Int) {
    WAIT_APPROVAL("WAIT_APPROVAL", "รอการอนุมัติ", R.color.colorYellow),
    REJECTED("REJECTED", "ไม่อนุมัติ", R.color.colorRedDark),
    APPROVED("APPROVED", "อนุมติการปรับยอด", R.color.colorGreen),
    CANCELLED("CANCELLED", "ยกเลิก", R.color.colorRedDark);

    companion object {
        /** The state whose code the server answered (each code equals its enum name). */
        fun fromCode(code: String): ApprovalStatus = values().first { it.code == code }
    }
}
