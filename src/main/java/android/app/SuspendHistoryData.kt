/*
 * Gson model of one entry in a suspension request history, with each SerializedName key matching
 * its property. The first four fields are typed non-null and the last five nullable, and every
 * date arrives as a plain unparsed string. Gson fills fields by reflection, so Kotlin nullability
 * is not enforced on the way in.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SuspendHistoryData(

    //รหัสคำร้อง
    @SerializedName("requestNo")
    val requestNo: String,

    //เหตุผลที่ขอพักชำระหนี้
    @SerializedName("requestReason")
    val requestReason: String,

    //สถานะพิจารณา
    @SerializedName("requestStatus")
    val requestStatus: String,

    //วันที่ยื่นคำร้อง
    @SerializedName("requestDate")
    val requestDate: String,

    //กำหนดส่งเอกสารภายในวันที่
    @SerializedName("docSubmitDue")
    val docSubmitDue: String?,

    //ระยะเวลาเริ่มต้นพักชำระหนี้
    @SerializedName("effectiveStart")
    val effectiveStart: String?,

    //ระยะเวลาสิ้นสุดพักชำระหนี้
    @SerializedName("effectiveEnd")
    val effectiveEnd: String?,

    //สิ้นสุดพักชำระหนี้
    @SerializedName("suspendEnd")
    val suspendEnd: String?,

    //เหตุผลการไม่อนุมัติ
    @SerializedName("rejectReason")
    val rejectReason: String?,
)
