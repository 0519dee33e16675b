/*
 * Holds one payment record: the paid date as a string and also split into numeric parts, plus the
 * amount, channel, status, optional receipt and reference.
 */
package android.app

data class PaymentHistoryItem(

    val paidDate: String,

    val paidYear: Int,

    val paidMonth: Int,

    val paidDay: Int,

    val paidHour: Int,

    val paidMinute: Int,

    val payAmount: Double,

    val payChannel: String,

    val payChannelCode: String?,

    val payStatus: String,

    val receipt: String?,

    val refID: String,

    val type: String
)
