/*
 * Casts any input to CancelPaymentResponse and returns InfoConverter's result; other input types
 * throw ClassCastException.
 */
package android.app

class MappingFunctionImpl(private val mapper: InfoConverter): Mapper<Any, Any>  {

    override fun map(`object`: Any): Any {
        val obj = `object` as CancelPaymentResponse
        return mapper.convert(obj)
    }
}
