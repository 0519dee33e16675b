/*
 * Turns an installment schedule response into an Installment, copying the contract number and
 * totals and rebuilding each schedule entry field by field as an InstallmentItem.
 */
package android.app

class DataMapper(val mapper: InstallmentMapper) : MapFunction<InstallmentScheduleResponse, Installment> {
    override fun apply(data: InstallmentScheduleResponse): Installment {
        // Items keep the order and count of the response list, so an empty schedule gives an
        // Installment with no items.
        return Installment(
            data.contractNo,
            data.totalAmount,
            data.totalPrincipal,
            data.totalInterest,
            data.installments.map { item ->
                InstallmentItem(
                    item.installmentNo,
                    item.year,
                    item.month,
                    item.days,
                    item.principal,
                    item.interest,
                    item.amount,
                    item.balance,
                    item.dueDate
                )
            }
        )
    }
}
