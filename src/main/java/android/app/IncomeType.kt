package android.app

/**
 * Each code equals its constant's name. The message holds the Thai label text.
 */
enum class IncomeType(val code: String, val message: String) {
    NO_INCOME("NO_INCOME", "ไม่มีรายได้"),
    LOW_INCOME("LOW_INCOME", "รายได้ไม่เกิน 8,008 บาทต่อเดือน"),
    EXP_DISASTER("EXP_DISASTER", "ประสบภัยพิบัติ"),
    REGRESS_INCOME("REGRESS_INCOME", "รายได้ถดถอย"),
    LOOK_AFTER_FAMILY("LOOK_AFTER_FAMILY", "ดูแลบุคคลในครอบครัว"),
    OTHER("OTHER", "อื่น ๆ");

    companion object {
        /** The reason of [code]; a code the app doesn't know reads as OTHER. */
        fun fromName(code: String?): IncomeType = values().firstOrNull { it.code == code } ?: OTHER
    }
}
