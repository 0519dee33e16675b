package android.app

import javax.inject.Inject

class AppSessionUseCase2 @Inject constructor(appSessionProvider: AppSessionProvider) : BaseUseCase<UserAccount, Unit>() {
    val sessionProvider: AppSessionProvider = appSessionProvider

    /**
     * Marks the given account as the selected member; produces no result.
     */
    override fun execute(params: UserAccount) = sessionProvider.setSelectedMember(params)
}
