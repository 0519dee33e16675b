package android.app

import java.util.ArrayList

/**
 * ข้อมูล Counter Payment
 */
data class CounterPayment(
    val payAmount: Double,
    val payInSlip: PayInSlip,
    val paymentInstruction: ArrayList<String>
)
