package android.app

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/** The views of item_delete_account_term_condition. */
class TermItemBinding(val root: LinearLayout, val tvTitleName: AppCompatTextView)
