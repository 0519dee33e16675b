/*
 * Use case that synchronously returns the user accounts held by the loan application store.
 */
package android.app

import javax.inject.Inject

class GetSessionUseCase @Inject constructor(val appSessionProvider: LoanApplicationStore) :BaseUseCase<Unit,List<UserAccount>>() {

       /**
        * The Unit parameter carries no input; the result comes straight from getMembers.
        */
       fun execute(params: Unit): List<UserAccount>  {
        return appSessionProvider.getMembers()
    }
}
