package android.app

import java.text.DecimalFormat

/** Amounts as text: V() strips the commas, b() reads an amount, Q() and W() write one with commas. */
object qs1 {
    fun V(text: String): String = text.replace(",", "")

    fun b(text: String): Double = V(text).toDoubleOrNull() ?: 0.0

    fun Q(value: Double): String = DecimalFormat("#,##0.00").format(value)

    fun W(value: Double): String = DecimalFormat("#,##0").format(value)
}
