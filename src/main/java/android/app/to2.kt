package android.app

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The landing's and general dashboard's "application in progress" section (ProcessViewHolder):
 * number, status, its date and detail, the stage image, the step buttons (in [container]) and the
 * years of a disbursement that spans several.
 */
class to2(
    val rootView: LinearLayout,
    val tvLoanAppNo: TextView,
    val tvStatus: TextView,
    val btnContinue: Button,
    val btnDetail: Button,
    val btnDownload: Button,
    val btnDownloadCT: Button,
    val tvProcessDate: TextView,
    val tvDetail: TextView,
    val progressImage: ImageView,
    val container: LinearLayout,
    val layoutManyYearsInfo: LinearLayout,
    val yearInfo1: TextView,
    val yearInfo2: TextView,
    val yearInfo3: TextView,
    val yearInfo4: TextView,
    val yearInfo5: TextView,
    val yearInfo6: TextView
) : mn {
    override fun a(): View = rootView

    /** The application's or contract's number line, as the binding helpers name it. */
    val tvNo: TextView get() = tvLoanAppNo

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
                find(th.or.studentloan.app.R.id.btnDownloadCT),
                find(th.or.studentloan.app.R.id.tvProcessDate),
                find(th.or.studentloan.app.R.id.tvDetail),
                find(th.or.studentloan.app.R.id.progressImage),
                find(th.or.studentloan.app.R.id.container),
                find(th.or.studentloan.app.R.id.layoutManyYearsInfo),
                find(th.or.studentloan.app.R.id.yearInfo1),
                find(th.or.studentloan.app.R.id.yearInfo2),
                find(th.or.studentloan.app.R.id.yearInfo3),
                find(th.or.studentloan.app.R.id.yearInfo4),
                find(th.or.studentloan.app.R.id.yearInfo5),
                find(th.or.studentloan.app.R.id.yearInfo6)
            )
        }
    }
}
