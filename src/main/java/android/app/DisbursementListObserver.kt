/*
 * Forwards each newly emitted paged list of cz2 items to the fragment's adapter, which diffs it
 * against the shown list.
 */
package android.app

import androidx.lifecycle.Observer

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementAllFragment
import androidx.paging.PagedList

class DisbursementListObserver(
    private val fragment: LoanSignDisbursementAllFragment
) : Observer<PagedList<cz2>> {

    override fun onChanged(ui: PagedList<cz2>) {
        fragment.adapter.submitList(ui)
    }
}
