package android.app

class MapperTransform(
    val mapper: InfoConverter,
) : Transformer {
    override fun transform(value: Any): Any {
        // The cast throws ClassCastException unless value is a CancelPaymentResponse.
        return mapper.convert(value as CancelPaymentResponse)
    }
}
