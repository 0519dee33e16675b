package android.app

import androidx.paging.PagedList
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementLandingViewModel

internal class SignDisbursementLandingObserver(
    private val viewModel: SignDisbursementLandingViewModel
) : PagedList.BoundaryCallback<DisbursementItem>() {

    /**
     * Only onZeroItemsLoaded is overridden here; an empty first load passes true to refreshing.
     */
    override fun onZeroItemsLoaded() {
        viewModel.refreshing.k(true)
    }

}
