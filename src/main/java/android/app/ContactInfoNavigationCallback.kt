/*
 * When run, asks the given fragment to navigate by the nextToEditContactInfo action id.
 */
package android.app

import th.or.studentloan.app.R

class ContactInfoNavigationCallback(private val navigator: BaseFragment) : Action2 {
    override fun run() {
        navigator.navigateTo(R.id.nextToEditContactInfo)
    }
}
