/*
 * Adapts RequestMapper's mapResponseToDocument to the Mapper interface for borrower registration
 * responses.
 */
package android.app

class ResponseInfoMapper(
    private val mapper: RequestMapper
) : Mapper<BorrowerRegisterResponse, BorrowerRegisterInfo> {
    override fun map(date: BorrowerRegisterResponse) = mapper.mapResponseToDocument(date)
}
