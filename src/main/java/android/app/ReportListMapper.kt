/*
 * Maps an account statement response to its history model, copying each statement entry field by
 * field and passing filter year and total through.
 */
package android.app

class ReportListMapper(
    private val mapper: DetailMapper2
) : Mapper<AccountStatementResponse, AccountStatementHistory> {
    override fun apply(input: AccountStatementResponse): AccountStatementHistory {
        // A null history list becomes an empty list.
        val histories = input.history?.map {
            StatementHistory(
                it.amount,
                it.principal,
                it.receipt,
                it.refID,
                it.statementCaption,
                it.statementDTM,
                it.statementType
            )
        }
            ?: emptyList()
        return AccountStatementHistory(input.filterYear, histories, input.total)
    }
}
