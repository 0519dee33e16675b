/*
 * Adapts AccountCheckResult to the Mapper interface by delegating map to it.
 */
package android.app

internal class MapperTransform3(private val actualMapper: AccountCheckResult) :
    Mapper<LoanContractResponse, Any> {
    public override fun map(param: LoanContractResponse): Any {
        return actualMapper.map(param)
    }
}
