package android.app

import android.view.View
import com.valdenia.dsl.presentation.tutorial.TutorialFragment

/**
 * Each click moves the pager to the page after the current one. No bound is applied here.
 */
class TutorialNextPageClickListener(
	val fragment: TutorialFragment) : View.OnClickListener {

	override fun onClick(it: View?) {
		fragment.binding
			.d
			.setCurrentItem(fragment.binding.d.currentItem + 1)
	}
}
