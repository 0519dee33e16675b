/*
 * Maps each dropdown item, in order, to a PaymentFrequency that takes the item's dropdown code and
 * name as its code and description.
 */
package android.app

class ListMapper(val mapper: AccountCheckResult) : MapFunction<List<DropdownItem>, List<PaymentFrequency>> {
    override fun apply(from: List<DropdownItem>): List<PaymentFrequency> = from.map {
        PaymentFrequency(paymentFrequencyCode = it.dropdownCode, paymentFrequencyDesc = it.dropdownName)
    }
}
