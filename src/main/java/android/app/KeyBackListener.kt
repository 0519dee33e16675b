/*
 * Key listener for the COVID campaign registration complete screen: the back key finishes the host
 * activity and is consumed, while any other key returns false so normal handling goes on.
 */
package android.app

import android.view.KeyEvent
import android.view.View

import com.valdenia.dsl.presentation.registrationcovidcampaign.RegistrationCovidCampaignCompleteFragment

class KeyBackListener(val fragment: RegistrationCovidCampaignCompleteFragment) :
    View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.finishActivity()
            true
        } else false
    }
}
