package android.app

import javax.inject.Inject

class GetSessionUseCase @Inject constructor(val appSessionProvider: AppSessionProvider) :BaseUseCase<Unit,List<AccountInfo>>() {

       override fun execute(params: Unit): List<AccountInfo>  {
        return appSessionProvider.getMembers()
    }
}
