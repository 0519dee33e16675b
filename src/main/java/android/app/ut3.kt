package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.installment.InstallmentScheduleFragment

/** The retry button of the instalment schedule: loads the selected account's schedule again. */
class ut3(private val fragment: InstallmentScheduleFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.retry.toGone()
        fragment.viewModel.loadInstallment(fragment.Z0().loanType, fragment.Z0().acctNo)
    }
}

