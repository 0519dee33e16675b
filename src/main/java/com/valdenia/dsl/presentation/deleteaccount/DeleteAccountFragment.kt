/*
 * Sets up a menu screen whose DeleteAccountViewModel is scoped to the host activity, so other
 * screens in that activity share the same instance. m1 binds the views first. The user's role and
 * an e-mail setting list then decide whether two extra views appear, each with a debounced
 * handler. Finally it wires a handler on binding.b that opens an x15 dialog tagged
 * "verify_dialog". Each subscription is passed to R0().c, waits out 150 ms bursts, and acts on the
 * main thread.
 */
package com.valdenia.dsl.presentation.deleteaccount

import android.app.e1
import android.app.es1
import android.app.hw2
import android.app.qo3
import android.app.vi2
import android.app.x15
import android.app.yo3
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.deleteaccount.viewmodel.DeleteAccountViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteAccountFragment : yo3(R.layout.fragment_delete_account) {

    val viewModel: DeleteAccountViewModel by activityViewModels()
    private lateinit var binding: vi2

    override fun j1() {
    }

    override fun m1() {
        // binding must be assigned before any later step reads binding.b, binding.c or binding.d,
        // and bind throws at once if the inflated layout lacks a required view.
        binding = bind(requireView())

        // The role is fetched synchronously through execute(Unit), and its roleId is compared
        // against the literal role codes in the condition below.
        val userRole = viewModel.getRoleUseCase.execute(Unit).roleId
        // The unchecked cast accepts a null result, which leaves effectiveLatestEmailAlert null.
        // Only entries whose flag1 is exactly "Y" survive, so a list without any such entry counts
        // as empty in the check below.
        @Suppress("UNCHECKED_CAST")
        val effectiveLatestEmailAlert = (X0().getMasterSettingEmailUseCase.a("EMAIL_SETTING_REDUCE_COST") as List<hw2>?)?.filter { it.flag1 == "Y" }
        // The e-mail menu is shown to borrowers, and to general users only when they have an e-mail.
        if (!effectiveLatestEmailAlert.isNullOrEmpty() && (userRole == "BORROWER" || (userRole == "GENERAL" && a1().contact?.email != null))) {
            // These views change only when every condition holds. For example, a GENERAL user
            // whose contact e-mail is null never gets them, even when a "Y" setting exists.
            binding.d.toVisible()
            binding.c.toVisible()

            // This subscription is created only inside the branch, so binding.c has no handler
            // when the condition fails. Emissions within 150 ms of each other produce one event
            // after the burst ends.
            R0().c(
                es1(binding.c).debounce(150L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        e1(R.id.nextToManageEmail)
                    },
                    { it.printStackTrace() })
            )
        }

        // It is registered unconditionally, so this handler exists for every role.
        R0().c(
            es1(binding.b).debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A fresh x15 is built on each emission, and its listener is set before show
                    // is called.
                    x15().apply {
                        listener = qo3(this@DeleteAccountFragment)
                    }.show(q(), "verify_dialog")
                },
                { it.printStackTrace() })
        )
    }

    // Looks up the layout's views, failing on the first required one that is missing.
    private fun bind(view: View): vi2 {
        // Returning Nothing lets this sit on the right of ?: so that each lookup stays non-null.
        // The message names the resource entry for the id, not the raw integer.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cvDeleteAccount = view.findViewById<MaterialCardView>(R.id.cvDeleteAccount)
            ?: missingView(R.id.cvDeleteAccount)
        val cvManageEmail = view.findViewById<MaterialCardView>(R.id.cvManageEmail)
            ?: missingView(R.id.cvManageEmail)
        val imgSelectMenu1 = view.findViewById<ImageView>(R.id.imgSelectMenu1)
            ?: missingView(R.id.imgSelectMenu1)
        val imgSelectMenu2 = view.findViewById<ImageView>(R.id.imgSelectMenu2)
            ?: missingView(R.id.imgSelectMenu2)
        val layoutDeleteAccount = view.findViewById<ConstraintLayout>(R.id.layoutDeleteAccount)
            ?: missingView(R.id.layoutDeleteAccount)
        val layoutManageEmail = view.findViewById<ConstraintLayout>(R.id.layoutManageEmail)
            ?: missingView(R.id.layoutManageEmail)
        // The root is not looked up by id. The cast throws ClassCastException if the layout's root
        // is not a NestedScrollView.
        val rootView = view as NestedScrollView
        val tvMenuDeleteAccount = view.findViewById<TextView>(R.id.tvMenuDeleteAccount)
            ?: missingView(R.id.tvMenuDeleteAccount)
        val tvMenuManageEmail = view.findViewById<TextView>(R.id.tvMenuManageEmail)
            ?: missingView(R.id.tvMenuManageEmail)
        val tvTitleMenu1 = view.findViewById<TextView>(R.id.tvTitleMenu1)
            ?: missingView(R.id.tvTitleMenu1)
        val tvTitleMenu2 = view.findViewById<TextView>(R.id.tvTitleMenu2)
            ?: missingView(R.id.tvTitleMenu2)
        // rootView fills both the first and the eighth argument.
        return vi2(
            rootView, cvDeleteAccount, cvManageEmail, imgSelectMenu1, imgSelectMenu2,
            layoutDeleteAccount, layoutManageEmail, rootView, tvMenuDeleteAccount,
            tvMenuManageEmail, tvTitleMenu1, tvTitleMenu2
        )
    }
}
