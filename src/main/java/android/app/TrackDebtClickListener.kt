/*
 * On click, opens a common bottom sheet titled please_select that lists the fragment's phone
 * collector users as role items. A selection is passed to a RoleSelectedCallback bound to the same
 * fragment.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment

import th.or.studentloan.app.R

class TrackDebtClickListener(private val fragment: InternalTrackDebtFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showCommonBottomSheet(
            R.string.please_select,
            fragment.toRoleItems(fragment.phoneCollectorUsers),
            null,
            onSelected = RoleSelectedCallback(fragment))
    }

}
