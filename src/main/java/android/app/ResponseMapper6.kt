/*
 * Copies a ResponseData's code, message and data into a GenerateCertificate.
 */
package android.app

class ResponseMapper6(private val mapper: PlaceholderHolder) : Mapper<ResponseData, GenerateCertificate> {
    override fun apply(it: ResponseData): GenerateCertificate = GenerateCertificate(it.code, it.message, it.data)
}
