/*
 * Copies the revision and content of a terms-and-conditions response into the domain
 * TermCondition, field for field.
 */
package android.app

class MapToPairFunction(
    private val mapper: ApiEmptyModel
) : Mapper<TermConditionResponse, TermCondition> {

    override fun apply(response: TermConditionResponse) : TermCondition {
        return TermCondition(
            revision = response.revision,
            termConditionContent = response.termConditionContent
        )
    }
}
