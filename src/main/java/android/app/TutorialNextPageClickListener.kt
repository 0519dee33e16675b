package android.app

import android.view.View
import com.valdenia.dsl.presentation.tutorial.TutorialFragment

/**
 * Each click hands the pager's i plus one to x. No bound is applied here.
 */
class TutorialNextPageClickListener(
	val fragment: TutorialFragment) : View.OnClickListener {

	override fun onClick(it: View?) {
		fragment.binding
			.viewPager
			.x(fragment.binding.viewPager.i + 1)
	}
}
