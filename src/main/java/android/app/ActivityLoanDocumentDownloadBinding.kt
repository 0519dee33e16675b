package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/** The views of activity_loan_document_download: the navigation host and the toolbar. */
class ActivityLoanDocumentDownloadBinding(
    val rootView: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): View = rootView
}
