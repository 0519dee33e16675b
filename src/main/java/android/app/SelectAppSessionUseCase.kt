package android.app

import javax.inject.Inject

import kotlin.Unit

class SelectAppSessionUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore
) : ListUseCase<List<AccountInfo>, Unit>() {

    override fun execute(params: List<AccountInfo>) {
        val list = params
        // This is read before members is replaced. params must be non-empty, since first() throws
        // on an empty list.
        val current = appSessionProvider.getSelectedMember()
        appSessionProvider.setMembers(list)
        // Keep the previously selected account if it is still present, else fall back to the first one
        appSessionProvider.setSelectedMember(list.firstOrNull { it.acctNo == current?.acctNo } ?: list.first())
    }
}
