package android.app

import android.widget.TextView
import th.or.studentloan.app.R

/** The empty view's message (b), in the screens whose empty view holds one (tvEmpty). */
val EmptyLayoutBinding.b: TextView get() = root.findViewById(R.id.tvEmpty)
