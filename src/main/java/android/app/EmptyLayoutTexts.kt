package android.app

import android.widget.TextView
import th.or.studentloan.app.R

/* The texts of the empty-list placeholder (layout_list_empty) that the list screens fill. */

val EmptyLayoutBinding.title: TextView get() = root.findViewById(R.id.tvEmptyTitle)

val EmptyLayoutBinding.message: TextView get() = root.findViewById(R.id.tvEmptyMessage)

/** The message under the name the transaction list fills it by. */
val EmptyLayoutBinding.description: TextView get() = message
