/*
 * Maps an add-disbursement response to DisbursementData built from its header and data.
 */
package android.app

class ResultMapper2(private val actualMapper: InfoListMapper) :
    Mapper<AddDisbursementResponse, Any> {
    public override fun map(param: AddDisbursementResponse): Any {
        return DisbursementData(param.header, param.data)
    }
}
