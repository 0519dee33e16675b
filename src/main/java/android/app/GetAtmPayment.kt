/*
 * Wraps a single ATM payment amount as a Double.
 */
package android.app

data class GetAtmPayment (val payAmount: Double)
