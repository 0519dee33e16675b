/*
 * On a click, opens the common bottom sheet titled by the disaster type string resource. It passes
 * the fragment's disaster types and its current selection, and a PostponeRequestCallback bound to
 * the same fragment receives the choice.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

import th.or.studentloan.app.R

class DisasterTypeClickListener(private val fragment: PostponeRequestFormFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showCommonBottomSheet(
                R.string.postpone_request_selection_disaster_type,
                fragment.disasterTypes,
                fragment.selectedDisasterType,
                onSelected = PostponeRequestCallback(fragment)
        )
    }
}
