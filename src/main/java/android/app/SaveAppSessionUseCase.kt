/*
 * Injected use case whose execute stores the given RoleItem through
 * LoanApplicationStore.setSummary and returns nothing.
 */
package android.app

import javax.inject.Inject

class SaveAppSessionUseCase @Inject constructor(
	val appSessionProvider: LoanApplicationStore
) : BaseUseCase<RoleItem, Unit>() {
	fun execute(params: RoleItem) {
		appSessionProvider.setSummary(params)
	}
}
