package android.app

import com.google.gson.annotations.SerializedName

/**
 * ข้อมูลตารางผ่อนชำระเงินกู้
 *
 * @property lastUpdate วันที่อัปเดตล่าสุด
 * @property interest ดอกเบี้ย
 * @property principal เงินต้น
 * @property total ยอดรวม
 * @property schedule รายการตารางผ่อนชำระ
 */
data class InstallmentScheduleResponse(
    @SerializedName("lastUpdate") var lastUpdate: String,
    @SerializedName("interest") var interest: Double,
    @SerializedName("principal") var principal: Double,
    @SerializedName("total") var total: Double,
    @SerializedName("schedule") var schedule: List<ScheduleResponse>
)
