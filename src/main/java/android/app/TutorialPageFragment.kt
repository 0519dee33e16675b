/*
 * Fragment page for one tutorial. A tutorial set by the host or restored from saved state fills
 * the image, title and detail. The next button shows only when isFinish is true, and a click calls
 * onNext.
 */
package android.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valdenia.dsl.core.extension.toVisibleOrGone
import th.or.studentloan.app.R

class TutorialPageFragment: Fragment(R.layout.fragment_tutorial_page) {

    internal lateinit var binding: FragmentTutorialPageBinding

    internal var tutorial: Tutorial? = null

    var onNext: () -> Unit = {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the tutorial is saved, so after recreation the host must set onNext again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("tutorial", tutorial)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentTutorialPageBinding.bind(requireView())

        // A saved tutorial replaces any one assigned before the view was created.
        savedInstanceState?.run {
            tutorial = getParcelable("tutorial")
        }

        tutorial?.apply {
            binding.imgBoarding.setImageResource(this.image)
            binding.tvBoardingTitle.setText(this.title)
            binding.tvBoardingDetail.setText(this.detail)

            binding.btnNext.toVisibleOrGone(this.isFinish)
        }

        // onNext defaults to an empty lambda, so a click before the host sets it does nothing.
        binding.btnNext.setOnClickListener { onNext() }
    }
}
