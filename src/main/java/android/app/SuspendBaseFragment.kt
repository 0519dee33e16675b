package android.app

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** The base of the notice screens that only show what the log-in was refused for. */
abstract class SuspendBaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
