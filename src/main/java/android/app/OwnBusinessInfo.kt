package android.app

/**
 * ข้อมูลการประกอบอาชีพส่วนตัว
 */
data class OwnBusinessInfo(
    /** ลักษณะของธุรกิจ */
    var ownershipType: String? = null,
    /** รูปแบบของสินค้า */
    var ownBusinessProductType: String? = null
)
