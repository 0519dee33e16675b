/*
 * Handles the result of loading a list of TaxRecord in InternalHomeFragment. Loading shows a
 * spinner. Success dismisses it, stores the list and fills the tax and organization fields from
 * the first record. Error dismisses it and shows an alert.
 */
package android.app

import android.widget.TextView
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeFragment
import th.or.studentloan.app.R

class InternalHomeResultHandler(
    private val fragment: InternalHomeFragment
) : xg<Any?> {

    /**
     * A null value matches no branch, so nothing happens.
     */
    override fun a(value: Any?) {
        val fragment = fragment
        val resource = value as Resource<List<TaxRecord>>?
        if (resource is Resource.Loading) {
            fragment.showLoading()
        } else if (resource is Resource.Success) {
            fragment.dismissLoading()
            val success = resource as Resource.Success<List<TaxRecord>>
            success.data.size.toString()
            // An empty list stops here after loading is dismissed, leaving the fields hidden and
            // menuItems unchanged.
            if (success.data.size < 1) {
                return
            }
            // The list is kept in the companion, so it is shared beyond this fragment instance.
            InternalHomeFragment.menuItems = success.data
            // Throws when the binding has not been initialized yet
            fragment.binding
            // Only the first record fills the fields. With two records, both are stored but the
            // fields show record 0.
            val tvTaxLabel = fragment.requireView().findViewById<TextView>(R.id.tvTaxLabel)
            tvTaxLabel.toVisible()
            val tvTax = fragment.requireView().findViewById<TextView>(R.id.tvTax)
            tvTax.text = success.data[0].taxNo
            tvTax.toVisible()
            val tvOrganizeLabel = fragment.requireView().findViewById<TextView>(R.id.tvOrganizeLabel)
            tvOrganizeLabel.toVisible()
            val tvOrganize = fragment.requireView().findViewById<TextView>(R.id.tvOrganize)
            tvOrganize.text = success.data[0].orgEmpName
            tvOrganize.toVisible()
        } else if (resource is Resource.Error) {
            fragment.dismissLoading()
            // The alert shows the converted result code and description, and its confirm action
            // does nothing.
            val error = resource.throwable.toError()
            fragment.showAlert(
                error.resultCode,
                error.desc,
                onConfirm = NoOpStringFunction1
            )
        }
    }
}
