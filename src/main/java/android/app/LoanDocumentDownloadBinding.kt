/*
 * Keeps the document download screen's views for the fragment to read. It finds none of them
 * itself: each one is handed in already found when the binding is built, and loading is passed as
 * a nested binding rather than a plain view.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/** The views of fragment_loan_document_download, bound by LoanDocumentDownloadFragment. */
class LoanDocumentDownloadBinding(
    val rootView: ConstraintLayout,
    val buttonDownload: MaterialButton,
    val buttonSample: MaterialButton,
    val cvDownload: MaterialCardView,
    val layoutDownload: LinearLayout,
    val llDocumentDownload: LinearLayout,
    val loading: LoadingLayoutBinding,
    val tvDocumentDownloadSubTitle: TextView,
    val tvDocumentDownloadTitle: AppCompatTextView,
    val tvDocumentLabel: AppCompatTextView,
    val tvDocumentSubLabel: AppCompatTextView,
    val vDocumentDownload: View
) : ViewBinding {
    /**
     * The root is the ConstraintLayout passed in as rootView.
     */
    override fun getRoot(): View = rootView
}
