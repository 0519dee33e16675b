/*
 * On each emission, navigates from the dashboard to document download with a bundle of three
 * fragment text values.
 */
package android.app

import androidx.core.os.bundleOf
import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment

import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class DocumentDownloadConsumer<T>(val fragment: GeneralDashboardFragment) : Consumer<Unit> {

    override fun accept(o: Unit) {
        // refID takes nameText, statusCode takes greetingText and personType takes statusText.
        val actionBundle = bundleOf("refID" to fragment.nameText, "statusCode" to fragment.greetingText, "personType" to fragment.statusText)
        fragment.navigate(R.id.actionToDocumentDownload, actionBundle)
    }

}
