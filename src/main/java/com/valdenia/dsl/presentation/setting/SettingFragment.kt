/*
 * Builds the settings screen: it gathers the layout's child views into one binding object, fills
 * in the user's name and role, and wires each menu row to a navigation action, a logout
 * confirmation dialog or an external contact page. The role read from SettingViewModel decides
 * whether the account-info card is shown. Logout goes through the view model: confirming the
 * dialog calls logout(), and an emission of resultLiveData, observed in j1, triggers the logout
 * navigation. The binding must be assigned in m1 before bindUserInfo or any click handler reads
 * it.
 */
package com.valdenia.dsl.presentation.setting

import android.annotation.SuppressLint
import android.app.cn2
import android.app.e1
import android.app.ge5
import android.app.t63
import android.app.xt1
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.openWebsiteUrl
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.setting.viewmodel.SettingViewModel
import th.or.studentloan.app.R

/**
 * The suppression covers writing plain strings that are not string resources straight into
 * TextViews, such as the fixed version text below.
 */
@SuppressLint("SetTextI18n")
class SettingFragment : ge5(R.layout.fragment_setting) {

    /**
     * Reading this before m1 assigns it throws UninitializedPropertyAccessException, so
     * bindUserInfo and every click handler depend on m1 having run first.
     */
    private lateinit var binding: cn2

    /**
     * The delegate creates the view model lazily on first access and scopes it to this fragment,
     * so it survives configuration changes while the fragment lives.
     */
    private val viewModel by viewModels<SettingViewModel>()

    override fun m1() {
        // requireView() throws IllegalStateException when the fragment has no view, so this setup
        // works only after the layout has been inflated.
        with(requireView()) {
            // Looks up a required view of the layout, failing with its resource name when absent
            fun <T : View> required(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            // The constructor receives the views by position, so the order of these lookups must
            // match its parameters; the cast of the root fails if the layout's root is not a
            // ConstraintLayout.
            binding = cn2(
                this as ConstraintLayout,
                required<MaterialCardView>(R.id.cvAccountInfo),
                required<MaterialCardView>(R.id.cvLogout),
                required<MaterialCardView>(R.id.cvMenu),
                required<MaterialCardView>(R.id.cvMenuAbout),
                required<MaterialCardView>(R.id.cvProfile),
                required<View>(R.id.divider),
                required<View>(R.id.divider2),
                required<View>(R.id.divider3),
                required<View>(R.id.divider4),
                required<View>(R.id.divider5),
                required<ImageView>(R.id.imgAccountInfo),
                required<ImageView>(R.id.imgChangePassword),
                required<ImageView>(R.id.imgChangePin),
                required<ImageView>(R.id.imgDeleteAccount),
                required<ImageView>(R.id.imgEditUserInfo),
                required<ImageView>(R.id.imgLogout),
                required<ImageView>(R.id.imgSelect),
                required<ImageView>(R.id.imgSelectMenu),
                required<ImageView>(R.id.imgSelectMenu2),
                required<ImageView>(R.id.imgSelectMenu3),
                required<ImageView>(R.id.imgSelectMenu4),
                required<ImageView>(R.id.imgSelectMenu5),
                required<ImageView>(R.id.imgSelectMenu6),
                required<ImageView>(R.id.imgSelectMenu7),
                required<ConstraintLayout>(R.id.layoutAccountInfo),
                required<ConstraintLayout>(R.id.layoutChangePassword),
                required<ConstraintLayout>(R.id.layoutChangePin),
                required<ConstraintLayout>(R.id.layoutContact),
                required<ConstraintLayout>(R.id.layoutDeleteAccount),
                required<ConstraintLayout>(R.id.layoutEditUserInfo),
                required<ConstraintLayout>(R.id.layoutLogout),
                required<ConstraintLayout>(R.id.layoutRole),
                required<ConstraintLayout>(R.id.layoutTermAndCondition),
                required<ConstraintLayout>(R.id.layoutVersion),
                required<TextView>(R.id.tvMenuAccountInfo),
                required<TextView>(R.id.tvMenuChangePassword),
                required<TextView>(R.id.tvMenuChangePin),
                required<TextView>(R.id.tvMenuContact),
                required<TextView>(R.id.tvMenuDeleteAccount),
                required<TextView>(R.id.tvMenuEditUserInfo),
                required<TextView>(R.id.tvMenuLogout),
                required<TextView>(R.id.tvMenuTermAndCondition),
                required<TextView>(R.id.tvMenuVersion),
                required<TextView>(R.id.tvRole),
                required<TextView>(R.id.tvRoleLabel),
                required<TextView>(R.id.tvUserName),
                required<TextView>(R.id.tvVersionApp)
            )

            y1()
            l1(false)

            with(binding) {
                // tvUserName
                m.text = a1().getTitledFullName()
                // tvVersionApp
                n.text = "4.2.4"

                // layoutAccountInfo
                R0().c(c.withClick {
                    e1(R.id.actionToAccountInfo)
                })

                // layoutEditUserInfo
                R0().c(h.withClick {
                    e1(R.id.actionToEditUserInfo)
                })

                // layoutChangePassword
                R0().c(d.withClick {
                    e1(R.id.actionToChangePassword)
                })

                // layoutChangePin
                R0().c(e.withClick {
                    e1(R.id.actionToChangePin)
                })

                // layoutDeleteAccount
                R0().c(g.withClick {
                    e1(R.id.actionToDeleteAccount)
                })

                // layoutLogout
                R0().c(i.withClick {
                    // The dialog starts from the defaults returned by xt1.c() and replaces only
                    // the title and the confirm action, so logout() runs only when the user
                    // confirms; navigation then waits for resultLiveData.
                    xt1(
                        requireContext(),
                        xt1.c()
                            .copy(title = getString(R.string.setting_logout_confirm_msg))
                            .copy(actionClickConfirm = { viewModel.logout() }),
                        null
                    ).show()
                })

                // layoutTermAndCondition
                R0().c(k.withClick {
                    e1(R.id.actionToTermCondition)
                })

                // layoutContact
                R0().c(f.withClick {
                    // This row leaves the app for an external page instead of using a navigation
                    // action like the other rows.
                    requireContext().openWebsiteUrl("https://www.fund.example/th/contact")
                })

                // layoutRole
                j.setOnClickListener {
                    showCannotChangeRole()
                }

                // The role is read once, after all listeners are set, so a later change of role
                // shows up only when m1 runs again.
                bindUserInfo(viewModel.getRole())
            }
        }
    }

    /**
     * The borrower check is an exact, case-sensitive match on roleItem.roleId, so any other spelling or
     * an empty value hides the card.
     */
    private fun bindUserInfo(roleItem: t63) {
        with(binding) {
            // tvRole
            l.text = roleItem.displayName()

            // cvAccountInfo is shown to borrowers only
            if (roleItem.roleId == "BORROWER") {
                b.toVisible()
            } else {
                b.toGone()
            }
        }
    }

    override fun j1() {
        // The emitted value is ignored, so any emission navigates with actionLogout; because
        // LiveData hands its latest value to a new observer, observing again after a value was set
        // would navigate at once.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            e1(R.id.actionLogout)
        }
    }
}
