/*
 * Adapts AccountCheckResult to Mapper by casting each input to LoanContractResponse.
 */
package android.app

class MapperFunction6(
    val mapper: AccountCheckResult
) : Mapper<Any?, Any> {
    override fun apply(t: Any?): Any {
        t as LoanContractResponse
        return mapper.map(t)
    }
}
