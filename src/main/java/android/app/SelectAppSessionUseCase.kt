package android.app

import javax.inject.Inject

import kotlin.Unit

class SelectAppSessionUseCase @Inject constructor(
    private val appSessionProvider: AppSessionProvider
) : ListUseCase<List<AccountInfo>, Unit>() {

    override fun buildUseCase(params: List<AccountInfo>) {
        val list = params
        // This is read before members is replaced. params must be non-empty, since first() throws
        // on an empty list.
        val current = appSessionProvider.selectedMember
        appSessionProvider.members = list
        // Keep the previously selected account if it is still present, else fall back to the first one
        appSessionProvider.selectedMember = list.firstOrNull { it.acctNo == current?.acctNo } ?: list.first()
    }
}
