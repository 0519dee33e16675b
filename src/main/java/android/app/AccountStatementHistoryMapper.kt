package android.app

/** Turns the server's statement page into the rows the dashboard lists; absent lists become empty and an absent total 0. */
class AccountStatementHistoryMapper {
    fun mapAccountStatementHistory(response: AccountStatementHistoryResponse) = AccountStatementHistory(
        filterYear = response.filterYear ?: emptyList(),
        history = response.history.orEmpty().map {
            StatementHistoryItem(
                statementDtm = it.statementDTM,
                refId = it.refID,
                statementType = it.statementType,
                amount = it.amount,
                principal = it.principal,
                statementCaption = it.statementCaption,
                academicYear = null,
                semester = null
            )
        },
        total = response.total ?: 0
    )
}
