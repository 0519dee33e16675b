/*
 * Pager adapter that serves fragments and titles from two parallel lists; addFragment appends to
 * both, so each index pairs a page with its title.
 */
package android.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the visible page is resumed; the other pages stay at STARTED.
 */
class TabPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments: MutableList<Fragment> = ArrayList()

    var titles: MutableList<String> = ArrayList()

    /**
     * Both lists are public and mutable, so they stay aligned only when they are changed through
     * addFragment.
     */
    override fun getPageTitle(position: Int) = titles[position]

    override fun getCount() = fragments.size

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
