package android.app

import android.view.View
import android.widget.LinearLayout
import com.valdenia.dsl.core.platform.widget.IBankTextView

/** The binding of item_installment_schedule_footer, the note under the instalment rows. */
class ItemInstallmentScheduleFooterBinding(
    val root: LinearLayout,
    val textView4: IBankTextView
) : mn {
    override fun a(): View = root
}
