package android.app

import com.valdenia.dsl.presentation.installment.InstallmentScheduleFragment

class InstallmentScheduleAction(
    private val fragment: InstallmentScheduleFragment
) : Function0<Unit> {

    /**
     * Calls the companion's showInstallmentDialog on the held fragment.
     */
    override fun invoke() {
        with(InstallmentScheduleFragment) { fragment.showInstallmentDialog() }
    }
}
