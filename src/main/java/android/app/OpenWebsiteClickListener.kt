/*
 * Opens the given URL through the fragment's context when a view is clicked.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.openWebsiteUrl
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class OpenWebsiteClickListener(
        private val fragment: LoanContractAccountFragment,
        private val url: String?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null url becomes the text "null" here, and that text is what gets opened.
        fragment.requireContext().openWebsiteUrl(url.toString())
    }
}
