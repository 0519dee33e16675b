/*
 * Wraps one fragment as a function that returns that same fragment each time it is invoked.
 */
package com.valdenia.dsl.presentation.register

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
