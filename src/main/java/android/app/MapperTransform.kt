/*
 * Adapts an InfoConverter to Transformer by casting each value to CancelPaymentResponse, so any
 * other input type throws ClassCastException.
 */
package android.app

class MapperTransform(
    val mapper: InfoConverter,
) : Transformer<Any, Any> {
    override fun apply(value: Any): Any {
        return mapper.convert(value as CancelPaymentResponse)
    }
}
