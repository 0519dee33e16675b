package android.app

import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint

/** The refund sheets' base: a Hilt bottom sheet; Q0() shows it. */
@AndroidEntryPoint
abstract class HiltFragmentBase2 : BaseBottomSheetFragment() {

    /** Shows the sheet under the tag. */
    fun Q0(manager: FragmentManager, tag: String?) = show(manager, tag)
}
