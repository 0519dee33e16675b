package android.app

import com.valdenia.dsl.presentation.installment.InstallmentScheduleFragment

class InstallmentScheduleAction(
    private val fragment: InstallmentScheduleFragment
) : Function0<Unit> {

    /**
     * Calls the static showInstallmentDialog with the held fragment.
     */
    override fun invoke() {
        InstallmentScheduleFragment.showInstallmentDialog(fragment)
    }
}
