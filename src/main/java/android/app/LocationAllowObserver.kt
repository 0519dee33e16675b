/*
 * Drives the allow-location screen from location-status state. Loading shows the spinner, and
 * Success or Error hides it first. A true result navigates to certificate validation, while false
 * shows a location error whose action is bound to this fragment. Errors appear as an alert using
 * the code and description from toError().
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loginlocation.AllowLocationFragment
import th.or.studentloan.app.R

class LocationAllowObserver(val fragment: AllowLocationFragment) : Observer {

    override fun onChanged(state: Any?) {
        if (state is Resource.Loading<*>) {
            fragment.showLoading()
        } else if (state is Resource.Success<*>) {
            fragment.dismissLoading()
            // The data is cast to LocationStatusResponse, and any other type throws
            // ClassCastException.
            if ((state.data as LocationStatusResponse).result) {
                fragment.navigate(R.id.allowLocationToValidateCertificate)
            } else {
                fragment.showLocationError(LocationErrorAction(fragment))
            }
        } else if (state is Resource.Error) {
            fragment.dismissLoading()
            val error = state.throwable.toError()
            fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = AllowLocationAlertAction)
        }
    }

}
