/*
 * Turns a payment-history response into a TransactionHistory. The filter years and the total are
 * copied as they are, and each history entry becomes a PaymentHistoryItem that keeps paidDate as
 * text and also splits it into year, month, day, hour and minute.
 */
package android.app

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The payment-history answer to the app's history: each payment with its date also in parts. */
class TransactionMapper {
    fun toDomain(response: PaymentHistoryResponse): TransactionHistory = TransactionHistory(
        response.filterYear,
        response.total,
        response.history.map {
            // A paidDate that does not fit the pattern throws, and that fails the whole mapping.
            val paid = LocalDateTime.parse(it.paidDate, PAID_DATE)
            PaymentHistoryItem(
                it.paidDate, paid.year, paid.monthValue, paid.dayOfMonth, paid.hour, paid.minute,
                it.payAmount, it.payChannel, it.payChannelCode, it.payStatus, it.receipt, it.refID, it.type
            )
        }
    )

    private companion object {
        val PAID_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
