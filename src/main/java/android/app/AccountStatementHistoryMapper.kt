package android.app

/** The statement answer to the app's statement: the years, one page of rows and the count of all rows. */
class AccountStatementHistoryMapper {
    fun mapAccountStatementHistory(response: AccountStatementHistoryResponse): AccountStatementHistory = AccountStatementHistory(
        response.filterYear.orEmpty(),
        response.history.orEmpty().map {
            StatementHistoryItem(it.statementDTM, it.refID, it.statementType, it.amount, it.principal, it.statementCaption,
                null, null, it.receipt)
        },
        response.total ?: 0
    )
}
