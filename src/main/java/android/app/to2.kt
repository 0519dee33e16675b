package android.app

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The landing's "application in progress" section: number, status and the step buttons. */
class to2(
    val rootView: LinearLayout,
    val tvLoanAppNo: TextView,
    val tvStatus: TextView,
    val btnContinue: Button,
    val btnDetail: Button,
    val btnDownload: Button,
    val btnDownloadCT: Button
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): to2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return to2(
                view as LinearLayout,
                find(th.or.studentloan.app.R.id.tvLoanAppNo),
                find(th.or.studentloan.app.R.id.tvStatus),
                find(th.or.studentloan.app.R.id.btnContinue),
                find(th.or.studentloan.app.R.id.btnDetail),
                find(th.or.studentloan.app.R.id.btnDownload),
                find(th.or.studentloan.app.R.id.btnDownloadCT)
            )
        }
    }
}
