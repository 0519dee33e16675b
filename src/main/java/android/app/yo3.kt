package android.app

import androidx.annotation.LayoutRes
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/**
 * The delete-account screens' base: ge5 (m1 views, j1 observers, R0 subscriptions, a1 user, e1
 * navigate, q child fragments) with X0() the master data and P0() closing the screen.
 */
abstract class yo3(@LayoutRes layoutId: Int) : ge5(layoutId) {

    fun X0(): MasterDataViewModel = masterDataViewModel

    fun P0() = finishActivity()

    /** What is kept about the signed-in user (the profile load keeps the full name). */
    val loanState: LoanState get() = LoanState(getLoanState())
}
