/*
 * Shows a list of terms with two actions, using a DeleteAccountViewModel shared with the host
 * activity. j1 attaches an mo3 to viewModel.deleteResult together with the view lifecycle owner.
 * m1 binds the views and fills the list from the "REMOVE_USER_TC" entry of the "FEATURES_CONFIG"
 * master group. It then wires debounced handlers: binding.c builds and shows an xt1 dialog, and
 * binding.b calls P0. Each subscription goes to R0().c.
 */
package com.valdenia.dsl.presentation.deleteaccount

import android.app.ap3
import android.app.es1
import android.app.mo3
import android.app.so3
import android.app.to3
import android.app.ws1
import android.app.xt1
import android.app.yi2
import android.app.zo3
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.deleteaccount.viewmodel.DeleteAccountViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteAccountTermConditionFragment :
    zo3(R.layout.fragment_delete_account_term_condition) {

    val viewModel: DeleteAccountViewModel by activityViewModels()
    /**
     * Created once per fragment instance and attached to binding.d in m1.
     */
    private val adapter = ap3()
    private lateinit var binding: yi2

    override fun j1() {
        viewModel.deleteResult.f(viewLifecycleOwner, mo3(this))
    }

    override fun m1() {
        binding = bind(requireView())

        // firstOrNull yields null when no entry has code "REMOVE_USER_TC", and so does a null
        // display on the matched entry.
        val items = X0().getMasterByGroup("FEATURES_CONFIG")
            .firstOrNull { item -> item.code == "REMOVE_USER_TC" }?.display
        // The terms are stored as a JSON array of strings.
        val terms: Array<String> = ws1.b().fromJson(items, Array<String>::class.java)
        // The list keeps the array's order, so a stored value ["a","b"] becomes two items in that
        // order.
        terms.asList().apply {
            // The RecyclerView gets the adapter first, so the items set next are shown through it.
            binding.d.adapter = adapter
            adapter.setItems(this)
        }

        R0().c(
            es1(binding.c).debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Strings are resolved on each emission, so a burst collapsed by the debounce
                    // builds only one dialog.
                    val title = getString(R.string.delete_account_term_condition_dialog_title)
                    val description = getString(R.string.delete_account_term_condition_dialog_description)
                    // The title, message, button text and the so3 and to3 arguments are all
                    // applied before a() creates the dialog. The to3 captures this fragment.
                    val builder = xt1.b(requireContext())
                    builder.h(title)
                    builder.g(description)
                    builder.d(getString(R.string.delete_account_alert_dialog_btn_ok))
                    builder.e(so3())
                    builder.f(to3(this@DeleteAccountTermConditionFragment))
                    builder.a().show()
                },
                { it.printStackTrace() })
        )

        R0().c(
            es1(binding.b).debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // binding.b leads straight to P0 with no dialog in between.
                    P0()
                },
                { it.printStackTrace() })
        )
    }

    // Looks up the layout's views, failing on the first required one that is missing.
    private fun bind(view: View): yi2 {
        // Returning Nothing keeps every lookup below non-null. The message reports the id's
        // resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnCancel = view.findViewById<AppCompatButton>(R.id.btnCancel)
            ?: missingView(R.id.btnCancel)
        val btnContinue = view.findViewById<AppCompatButton>(R.id.btnContinue)
            ?: missingView(R.id.btnContinue)
        val linearLayout8 = view.findViewById<LinearLayout>(R.id.linearLayout8)
            ?: missingView(R.id.linearLayout8)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: missingView(R.id.recyclerView)
        // The root is cast rather than looked up, and a non-NestedScrollView root throws
        // ClassCastException.
        val rootView = view as NestedScrollView
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            ?: missingView(R.id.tvTitle)
        // rootView is passed as both the first and the sixth argument.
        return yi2(rootView, btnCancel, btnContinue, linearLayout8, recyclerView, rootView, tvTitle)
    }
}
