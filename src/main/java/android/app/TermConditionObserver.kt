/*
 * Observes terms-and-conditions results for the fragment. Success renders the content as HTML in
 * tvContent, and loading does nothing. An error shows an alert whose confirm action is a
 * TermConditionClickHandler for the same fragment.
 */
package android.app

import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.termcondition.TermConditionFragment

class TermConditionObserver(val fragment: TermConditionFragment) : Observer {

    override fun onChanged(data: Any?) {
        when (data) {
            is Resource.Loading<*> -> {

            }
            is Resource.Success<*> -> {
                // The ?. calls skip the update when binding or tvContent is null; data that is not
                // TermCondition throws at the cast.
                fragment.binding?.tvContent?.setTextHtml((data.data as TermCondition).termConditionContent)
            }
            is Resource.Error -> {
                // toError supplies the result code and description that the alert shows.
                val error = data.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc, onConfirm = TermConditionClickHandler(fragment))
            }
        }
    }

}
