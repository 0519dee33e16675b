package com.valdenia.dsl.presentation.changepin

import android.app.FragmentChangePinCompleteBinding
import android.app.LayoutBaseFragment
import com.valdenia.dsl.core.extension.withClick
import th.or.studentloan.app.R

/**
 * ChangePinCompleteFragment - Success fragment shown after PIN change.
 * Its back button finishes the activity.
 */
class ChangePinCompleteFragment : LayoutBaseFragment(R.layout.fragment_change_pin_complete) {

    private lateinit var binding: FragmentChangePinCompleteBinding

    override fun initViews() {
        // No additional initialization needed
    }

    override fun loadData() {
        // binding is only set here, so touching it before loadData runs throws
        // UninitializedPropertyAccessException.
        binding = FragmentChangePinCompleteBinding.bind(requireView())
        binding.apply {
            // Added to compositeDisposable so the click subscription is released with the
            // fragment's other subscriptions.
            compositeDisposable.add(btnBack.withClick {
                // Finish the ChangePinActivity
                finishActivity()
            })
        }
    }
}
