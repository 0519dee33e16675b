/*
 * Turns a StatementHistoryResponse into a MasterDataResult, copying each history entry field by
 * field into a StatementHistory2 and passing filter years and total through unchanged.
 */
package android.app

class MapperFunction2 (val mapper: StatementMapper) : Mapper<Any?, MasterDataResult> {

    override fun apply(o: Any?): MasterDataResult {
        // Any other input, including null, makes this cast throw.
        val temp = o as StatementHistoryResponse
        with(mapper) {
            // A null history stays null instead of becoming an empty list.
            return MasterDataResult(
                history = temp.history?.map {
                    StatementHistory2(
                        statementDtm = it.statementDtm,
                        refId = it.refId,
                        statementType = it.statementType,
                        amount = it.amount,
                        principal = it.principal,
                        statementCaption = it.statementCaption,
                        academicYear = it.academicYear,
                        semester = it.semester
                    )
                },filterYears = temp.filterYears,total = temp.total
            )
        }
    }

}
