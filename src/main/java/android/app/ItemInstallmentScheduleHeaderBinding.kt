package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The binding of item_installment_schedule_header: the title, the last update and the year selector. */
class ItemInstallmentScheduleHeaderBinding(
    val root: LinearLayout,
    val imgArrowDown: ImageView,
    val tvInstallmentScheduleHeader: TextView,
    val tvLastUpdated: TextView,
    val tvSelectYear: TextView
) : mn {
    override fun a(): View = root
}
