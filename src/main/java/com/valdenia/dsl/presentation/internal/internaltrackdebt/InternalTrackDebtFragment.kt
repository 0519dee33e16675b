/*
 * Shows a role picker and a debt-tracking request for the signed-in internal user. When the view
 * is created, m1 binds every layout view, which fails on the first missing one. It then splits the
 * cy2 list held by InternalHomeFragment.navigationHolder into phone-collector roles and other
 * roles by their c code. When at least one phone-collector role exists, the first is selected and
 * sent to the view model's use case; otherwise the scroll container is hidden and tvEmpty is
 * shown. M0 caches view lookups, and that cache is emptied in b0 and L0. j1 wires observers for
 * two view model states.
 */
package com.valdenia.dsl.presentation.internal.internaltrackdebt

import android.app.ao2
import android.app.ay3
import android.app.cy2
import android.app.cy3
import android.app.dy2
import android.app.ew2
import android.app.kx2
import android.app.ly3
import android.app.my3
import android.app.oy3
import android.app.u
import android.app.c
import android.app.e
import android.app.uj2
import android.app.vx2
import android.app.yx3
import android.app.zx3
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslSelectInternal
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeFragment
import com.valdenia.dsl.presentation.internal.internaltrackdebt.viewmodel.InternalTrackDebtViewModel
import th.or.studentloan.app.R

class InternalTrackDebtFragment :
    cy3(R.layout.fragment_internal_track_debt) {
    /**
     * activityViewModels scopes this view model to the host activity, so every fragment in that
     * activity shares one instance.
     */
    val viewModel by activityViewModels<InternalTrackDebtViewModel>()

    lateinit var binding: uj2
    /**
     * Filled only by M0, and cleared in b0 and L0 so that views from a torn-down view tree are not
     * handed back.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    var allDuties: ArrayList<dy2> = arrayListOf()
    var dutyGridItems: ArrayList<dy2> = arrayListOf()
    lateinit var dutyAdapter: ly3
    lateinit var gridAdapter: my3

    /**
     * The holder's list as received, before it is split by role.
     */
    var trackDebtList: List<cy2> = emptyList()
    /**
     * These two lists are cleared before each fill, so running m1 again does not duplicate
     * entries.
     */
    var phoneCollectorUsers: ArrayList<cy2> = ArrayList()
    var otherUsers: ArrayList<cy2> = ArrayList()
    /**
     * Empty until m1 finds a phone-collector role, and then set to that entry's c.
     */
    var selectedRole: String = ""


    companion object {
        var defaultItems: List<vx2> = emptyList()
    }
    /**
     * Keeps the input order. Empty input gives an empty list, so callers index [0] only after
     * checking that the source list is non-empty.
     */
    fun toRoleItems(items: ArrayList<cy2>): List<ew2> {
        return items.map { ew2(it.c, it.e) }
    }

    /**
     * Misses are not cached, so a view that was absent, or looked up while H was null, is searched
     * for again on the next call.
     */
    override fun M0(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val found = H?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun m1() {
        val rootView = z0()

        // Looks up a view of the layout and fails with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val container = findRequiredView<NestedScrollView>(R.id.container)
        val empty = ao2.b(findRequiredView<View>(R.id.empty))
        val layout1 = findRequiredView<LinearLayout>(R.id.layout1)
        val layout2 = findRequiredView<LinearLayout>(R.id.layout2)
        val layoutDuty = findRequiredView<ConstraintLayout>(R.id.layoutDuty)
        val recyclerView = findRequiredView<RecyclerView>(R.id.recyclerView)
        val recyclerViewGrid = findRequiredView<RecyclerView>(R.id.recyclerViewGrid)
        val slRole = findRequiredView<DslSelectInternal>(R.id.slRole)
        val tvDutyLabel = findRequiredView<DslTextView>(R.id.tvDutyLabel)
        val tvEmpty = findRequiredView<TextView>(R.id.tvEmpty)
        val tvTitle = findRequiredView<TextView>(R.id.tvInternalTrackDebtTitle)
        // The fragment's root view must be a ConstraintLayout, or this cast throws.
        binding = uj2(
            rootView as ConstraintLayout, container, empty, layout1, layout2, layoutDuty,
            recyclerView, recyclerViewGrid, slRole, tvDutyLabel, tvEmpty, tvTitle
        )

        // A null holder takes the run branch at the end, which shows the empty state.
        InternalHomeFragment.navigationHolder?.let {

            trackDebtList = it.u
            phoneCollectorUsers.clear()
            otherUsers.clear()

            // Example: codes [DEPD_Phone_Collector, X, DEPD_Sup_Phone_Collector] put the first and
            // third entries into phoneCollectorUsers and X into otherUsers.
            it.u.forEach {
                if (it.c == "DEPD_Manager_Phone_Collector" ||
                    it.c == "DEPD_Sup_Phone_Collector" ||
                    it.c == "DEPD_Phone_Collector"
                ) {
                    phoneCollectorUsers.add(it)
                } else {
                    otherUsers.add(it)

                }
            }
            // In the example above, selectedRole becomes DEPD_Phone_Collector. With no
            // phone-collector entries, the container is hidden and tvEmpty is shown instead.
            if (phoneCollectorUsers.isNotEmpty()) {
                selectedRole = phoneCollectorUsers[0].c
                // Get TrackDebt menu when open page
                val model = viewModel
                // The request carries the fixed "LCS" value, the chosen role and the user name
                // from InternalHomeActivity. oy3 is built with the view model so that it can act
                // on that model.
                model.trackDebtUseCase.b(
                    kx2(
                        "LCS",
                        selectedRole,
                        InternalHomeActivity.internalUserName
                    ),
                    oy3(model)
                )
                (M0(R.id.slRole) as DslSelectInternal).setItem(
                    toRoleItems(
                        phoneCollectorUsers
                    )[0]
                )
                (M0(R.id.slRole) as DslSelectInternal).setOnClickListener(
                    zx3(this)
                )
                (M0(R.id.slRole) as DslSelectInternal).setItem(
                    toRoleItems(phoneCollectorUsers)[0]
                )
            } else if (phoneCollectorUsers.isEmpty()) {
                (M0(R.id.container) as NestedScrollView).toGone()
                (M0(R.id.tvEmpty) as TextView).toVisible()
            }else{
                (M0(R.id.container) as NestedScrollView).toGone()
                (M0(R.id.tvEmpty) as TextView).toVisible()
            }


        }?:run {
            (M0(R.id.container) as NestedScrollView).toGone()
            (M0(R.id.tvEmpty) as TextView).toVisible()
        }
    }



    /**
     * Both observers are registered with viewLifecycleOwner and receive this fragment.
     */
    override fun j1() {
        viewModel.menuState.f(viewLifecycleOwner, yx3(this))

        viewModel.countTaskListState.f(
            viewLifecycleOwner,
            ay3(this)
        )
    }

    /**
     * b0 calls super first and then clears the cache. L0 clears it without calling super.
     */
    override fun b0() {
        super.b0()
        viewCache.clear()
    }

    override fun L0() {
        viewCache.clear()
    }


}
