/*
 * Maps a PaymentHistoryResponse to a PaymentHistory and copies filterYear as is. Each history
 * entry becomes a PaymentHistoryItem whose year, month, day, hour and minute come from splitting
 * its paidDate text. On API 26 and up the text is parsed with java.time. Below that it is parsed
 * with SimpleDateFormat and Calendar. Both paths fill a TransactionMapper.DateData.
 */
package android.app

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class ParsedDocumentMapper(val mapper: TransactionMapper) : Mapper<PaymentHistoryResponse, PaymentHistory> {
    override fun apply(response: PaymentHistoryResponse): PaymentHistory {
        val history = response.history.map { history ->
            // split the "yyyy-MM-dd HH:mm:ss" paid date into its parts
            val dateData = if (Build.VERSION.SDK_INT >= 26) {
                // Throws DateTimeParseException if paidDate does not match the pattern exactly.
                val time = LocalDateTime.parse(history.paidDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                TransactionMapper.DateData(time.year, time.monthValue, time.dayOfMonth, time.hour, time.minute, time.second)
            } else {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("th")).parse(history.paidDate)
                val calendar = Calendar.getInstance()
                // If parse yields null, the calendar keeps the current moment.
                if (date != null) {
                    calendar.time = date
                }
                TransactionMapper.DateData(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND)
                )
            }
            // payDate and paidDate both keep the unparsed text.
            PaymentHistoryItem(
                payDate = history.paidDate,
                year = dateData.year,
                month = dateData.month,
                day = dateData.day,
                hour = dateData.hour,
                minute = dateData.minute,
                payAmount = history.payAmount,
                payChannelCode = history.payChannel,
                paidDate = history.paidDate,
                payStatus = history.payStatus,
                receipt = history.receipt,
                type = history.type,
                refID = history.refID
                )
        }
        return PaymentHistory(
            history = history,
            filterYear = response.filterYear
        )
    }
}
