/*
 * Builds the internal home screen. m1 looks up every required child view, groups them through jp2,
 * lp2 and mj2, and stores the result in binding. It then sets the menu title and shows one menu
 * entry according to InternalHomeActivity.internalProduct. Clicks on the menu entries and the
 * logout control are debounced and handled on the main thread; logout clears the task and opens
 * InternalLoginActivity. j1 registers callbacks on the view model's userInfoState and
 * profileListState, and m1 starts getAppUserInfoUseCase and, for SLF, getProfileByTaxNoUseCase,
 * while M0 caches found views until the view is destroyed.
 */
package com.valdenia.dsl.presentation.internal.internalhome

import android.app.ao2
import android.app.dv3
import android.app.e1
import android.app.es1
import android.app.ev3
import android.app.gv2
import android.app.jp2
import android.app.lp2
import android.app.lx2
import android.app.m6
import android.app.mj2
import android.app.mx2
import android.app.pn
import android.app.vu3
import android.app.wu3
import android.app.xx2
import android.app.yu3
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.internal.internalhome.viewmodel.InternalHomeViewModel
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginActivity
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class InternalHomeFragment : yu3(R.layout.fragment_internal_home) {

    companion object {
        @JvmField
        var menuItems: List<lx2>? = null

        @JvmField
        var navigationHolder: xx2? = null
    }

    /**
     * Assigned only inside m1, so reading it before m1 has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: mj2

    // View model shared with the hosting activity
    val viewModel: InternalHomeViewModel by m6.y(
        this,
        InternalHomeViewModel::class,
        { pn.f0(this, "requireActivity()", "requireActivity().viewModelStore") },
        { pn.e0(this, "requireActivity()", "requireActivity().defaultViewModelProviderFactory") }
    )

    /**
     * Both registrations receive viewLifecycleOwner and a callback built from this fragment.
     */
    override fun j1() {
        viewModel.userInfoState.f(viewLifecycleOwner, vu3(this))
        viewModel.profileListState.f(viewLifecycleOwner, wu3(this))
    }

    override fun m1() {
        // Looks up a required child view and fails with the missing resource name
        fun <T : View> View.findRequiredView(id: Int): T =
            findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // requireView() throws IllegalStateException when no view exists yet, so m1 needs the
        // fragment's view to be created; inside with, each lookup searches from the root view.
        with(requireView()) {
            val cvLogout = findRequiredView<MaterialCardView>(R.id.cvLogout)
            val empty = ao2.b(findRequiredView<View>(R.id.empty))
            val imgLogout = findRequiredView<ImageView>(R.id.imgLogout)
            // run makes the menu LinearLayout the receiver, so the nested lookups search only
            // inside it, and that layout is passed to jp2 twice, as the first and the nineteenth
            // argument.
            val internalHomeMenu = findRequiredView<LinearLayout>(R.id.internalHomeMenu).run {
                jp2(
                    this,
                    findRequiredView<View>(R.id.dividerAdjustmentHistory),
                    findRequiredView<View>(R.id.dividerDisburseHistory),
                    findRequiredView<View>(R.id.dividerLoneHistory),
                    findRequiredView<View>(R.id.dividerRequestHistory),
                    findRequiredView<View>(R.id.dividerSignContractHistory),
                    findRequiredView<ImageView>(R.id.imgSelectMenu10),
                    findRequiredView<ImageView>(R.id.imgSelectMenu5),
                    findRequiredView<ImageView>(R.id.imgSelectMenu6),
                    findRequiredView<ImageView>(R.id.imgSelectMenu7),
                    findRequiredView<ImageView>(R.id.imgSelectMenu8),
                    findRequiredView<ImageView>(R.id.imgSelectMenu9),
                    findRequiredView<ConstraintLayout>(R.id.layoutInternalHomeMenu1),
                    findRequiredView<ConstraintLayout>(R.id.layoutInternalHomeMenu2),
                    findRequiredView<ConstraintLayout>(R.id.layoutInternalHomeMenu3),
                    findRequiredView<ConstraintLayout>(R.id.layoutInternalHomeMenu4),
                    findRequiredView<ConstraintLayout>(R.id.layoutInternalHomeMenu5),
                    findRequiredView<ConstraintLayout>(R.id.layoutInternalHomeMenu6),
                    this,
                    findRequiredView<TextView>(R.id.tvInternalHomeMenuTitle)
                )
            }

            // Lookups here are scoped to internalUserInfo, so tvInternalHomeMenuTitle must also
            // exist inside this container, not only inside internalHomeMenu, or findRequiredView
            // throws.
            val internalUserInfo = findRequiredView<LinearLayout>(R.id.internalUserInfo).run {
                lp2(
                    this,
                    this,
                    findRequiredView<LinearLayout>(R.id.llContainer),
                    findRequiredView<TextView>(R.id.tvDuty),
                    findRequiredView<TextView>(R.id.tvDuty2),
                    findRequiredView<TextView>(R.id.tvDuty3),
                    findRequiredView<TextView>(R.id.tvDutyLabel),
                    findRequiredView<TextView>(R.id.tvDutyLabel2),
                    findRequiredView<TextView>(R.id.tvDutyLabel3),
                    findRequiredView<TextView>(R.id.tvFullName),
                    findRequiredView<TextView>(R.id.tvFullNameLabel),
                    findRequiredView<TextView>(R.id.tvInternalHomeMenuTitle),
                    findRequiredView<TextView>(R.id.tvOrganize),
                    findRequiredView<TextView>(R.id.tvOrganizeLabel),
                    findRequiredView<TextView>(R.id.tvTax),
                    findRequiredView<TextView>(R.id.tvTaxLabel)
                )
            }
            val layoutLogout = findRequiredView<ConstraintLayout>(R.id.layoutLogout)
            val tvMenuLogout = findRequiredView<TextView>(R.id.tvMenuLogout)
            // The root view is cast to ConstraintLayout, so the layout's root must be one or the
            // cast throws ClassCastException.
            mj2(
                this as ConstraintLayout,
                cvLogout,
                empty,
                imgLogout,
                internalHomeMenu,
                internalUserInfo,
                layoutLogout,
                tvMenuLogout
            )
        }.apply {
            // binding is set here, before the product switch below reads binding.b, which would
            // fail if the order were swapped.
            binding = this
        }

        // Title and visible menu entry depend on the current product
        when (InternalHomeActivity.internalProduct) {
            "SLF" -> {
                (M0(R.id.tvInternalHomeMenuTitle) as TextView).text = I(R.string.internal_home_menu_2)
                // For SLF, c is shown, then getProfileByTaxNoUseCase runs with the tax number and
                // user name held statically on InternalHomeActivity and a callback built from the
                // view model.
                binding.b.apply {
                    c.toVisible()
                    val model = viewModel
                    model.getProfileByTaxNoUseCase.execute(
                        mx2(
                            InternalHomeActivity.internalTaxNo,
                            InternalHomeActivity.internalUserName
                        ),
                        ev3(model)
                    )
                }
            }
            "LCS" -> {
                (M0(R.id.tvInternalHomeMenuTitle) as TextView).text = I(R.string.internal_home_menu_3)
                binding.b.d.toVisible()
            }
            "DMS" -> {
                (M0(R.id.tvInternalHomeMenuTitle) as TextView).text = I(R.string.internal_home_menu_1)
                binding.b.b.toVisible()
            }
        }

        // Click streams are subscribed for b, c and d whatever the product; a product that matches
        // no branch, null included, changes neither the title nor any visibility.
        binding.b.apply {
            // The debounce lets only the last click of a burst through, 150 ms after tapping
            // stops, so quick repeated taps navigate once. It emits on a timer scheduler, so the
            // result is moved to AndroidSchedulers.mainThread() before navigating.
            es1(b).debounce(150L, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { this@InternalHomeFragment.e1(R.id.actionToInternalSearchActivity) },
                { it.printStackTrace() }
            )

            // For example, taps at 0, 100 and 200 ms each restart the 150 ms window, so one click
            // is emitted at 350 ms.
            es1(c).debounce(150L, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { this@InternalHomeFragment.e1(R.id.actionToInternalEmployerActivity) },
                { it.printStackTrace() }
            )

            es1(d).debounce(150L, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { this@InternalHomeFragment.e1(R.id.actionToInternalTrackDebtActivity) },
                { it.printStackTrace() }
            )
        }
        // The error callbacks in these streams only print the stack trace; under RxJava an error
        // ends the stream, so later clicks on that view are no longer delivered.
        es1(binding.d).debounce(150L, TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            {
                // Back to the login screen in a fresh task
                val intent = Intent(o(), InternalLoginActivity::class.java)
                // CLEAR_TASK, used with NEW_TASK, removes every activity in the current task
                // before the login screen starts, so Back cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                P0()
            },
            { it.printStackTrace() }
        )

        val model = viewModel
        // Runs on every m1 call, after the click streams are set up; dv3 is built from the view
        // model, as ev3 is for the SLF request.
        model.getAppUserInfoUseCase.execute(gv2(), dv3(model))
    }

    /**
     * Clearing the cache keeps M0 from returning views of a destroyed layout once a new view is
     * created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Empties the same cache that onDestroyView clears.
     */
    override fun L0() {
        viewCache.clear()
    }

    /**
     * Maps a resource id to the view found for it; failed lookups are not stored, so an id missing
     * from the layout is searched again on every call.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun M0(id: Int): View? {
        val cachedView = viewCache[id]

        if (cachedView != null) {
            return cachedView
        }

        // view is null before the view is created and after it is destroyed, so M0 then returns
        // null and caches nothing.
        return view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }


}
