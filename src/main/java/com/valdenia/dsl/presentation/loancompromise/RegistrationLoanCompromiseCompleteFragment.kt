/*
 * Fragment for the completion step. `m1` binds the root and five child views into `wj2`, gives the
 * root view focus with an `sy3` key listener, and shows the current display date in a formatted
 * string. It also runs `P0` on the main thread when `es1` emits for `binding.b`. Looked-up views
 * are memoised in a map that `b0` and `L0` empty.
 */
package com.valdenia.dsl.presentation.loancompromise

import android.app.es1
import android.app.sy3
import android.app.vy3
import android.app.wj2
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.currentDisplayDate
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class RegistrationLoanCompromiseCompleteFragment :
    vy3(R.layout.fragment_loan_compromise_complete) {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * A cache hit returns at once. Otherwise `H` is searched, and only non-null results are
     * stored, so an id that is missing is searched again on every call. If `H` is null, it returns
     * null.
     */
    override fun M0(id: Int): View? {
        val view = viewCache[id]
        if (view != null) {
            return view
        } else {
            val findView = H?.findViewById<View>(id)
            findView?.let {
                viewCache[id] = findView
                return findView
            }
            return null
        }
    }

    override fun j1() {

    }

    /**
     * After clearing, the next `M0` call searches `H` again instead of returning a cached view.
     */
    override fun b0() {
        super.b0()
        viewCache.clear()
    }

    lateinit var binding: wj2

    override fun m1() {
        // `requireView()` throws if the fragment's view does not exist yet.
        val root = requireView()
        // Stops at the first missing child view, naming it in the exception
        fun <T : View> requireChild(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = wj2(
            root as ConstraintLayout,
            requireChild(R.id.buttonBackToMainPage),
            requireChild(R.id.imgContinueToDoc),
            requireChild(R.id.tvProcessDate),
            requireChild(R.id.tvSubtitle),
            requireChild(R.id.tvTitle)
        )

        // A view receives key events only while it has focus, so it is made focusable in touch
        // mode and focused before the listener is set.
        H?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(sy3(this@RegistrationLoanCompromiseCompleteFragment))
        }

        binding.d.text = J(
            R.string.dashboard_registration_covid_campaign_step3_date,
            currentDisplayDate()
        )

        // An emission is passed on only after 150 ms with no newer one, so three emissions 50 ms
        // apart give one `P0` call. The subscription is handed to `R0().c`.
        es1(binding.b)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                P0()
            }, { it.printStackTrace() })
            .apply { R0().c(this) }
    }

    override fun L0() {
        viewCache.clear()
    }
}
