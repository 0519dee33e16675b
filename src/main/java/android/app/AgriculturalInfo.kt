package android.app

/**
 * ข้อมูลการประกอบอาชีพเกษตรกร
 */
data class AgriculturalInfo(
    /** ผลผลิตทางการเกษตร */
    var agriculturalProduct: String? = null,
    /** ลักษณะการถือครอง */
    var landHolderType: String? = null,
    /** พื้นที่การเกษตร */
    var landArea: String? = null
)
