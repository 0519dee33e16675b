/*
 * Collects a new adjustment amount and moves on to the confirmation step. The view model comes
 * from m6.y with the activity's ViewModelStore and default factory rather than the fragment's own.
 * m1 binds the views and fills labels from the object returned by viewModel.d(). It then attaches
 * focus, touch, text and editor-action handlers to binding.d and subscribes to debounced clicks on
 * binding.b, handing each subscription to R0().c. onFocusChange rewrites the field whenever it
 * loses focus.
 */
package com.valdenia.dsl.presentation.adjustment

import android.annotation.SuppressLint
import android.app.AdjustmentAmountConsumer
import android.app.AdjustmentTextWatcher
import android.app.AdjustmentTouchListener
import android.app.bj3
import android.app.c
import android.app.d
import android.app.e
import android.app.f
import android.app.g
import android.app.i
import android.app.j
import android.app.ds1
import android.app.es1
import android.app.fi2
import android.app.gs1
import android.app.m6
import android.app.qi3
import android.app.qs1
import android.app.sh3
import android.app.uh3
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toDecimalFormat
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toText
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class AdjustmentAmountFragment : qi3(R.layout.fragment_adjustment_amount),
    View.OnFocusChangeListener {

    companion object {

        const val DEFAULT_CODE = 0
    }

    val viewModel: bj3 by m6.y(
        this,
        bj3::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    lateinit var binding: fi2

    override fun j1() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun m1() {
        // Binds the required views of the layout.
        val view = requireView()
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val buttonNext = view.findViewById<AppCompatButton>(R.id.buttonNext)
            ?: throw missingView(R.id.buttonNext)
        val cardViewAdjustment = view.findViewById<MaterialCardView>(R.id.cardViewAdjustment)
            ?: throw missingView(R.id.cardViewAdjustment)
        val divider = view.findViewById<View>(R.id.divider)
            ?: throw missingView(R.id.divider)
        val divider1 = view.findViewById<View>(R.id.divider1)
            ?: throw missingView(R.id.divider1)
        val divider5 = view.findViewById<View>(R.id.divider5)
            ?: throw missingView(R.id.divider5)
        val etAmount = view.findViewById<EditText>(R.id.etAmount)
            ?: throw missingView(R.id.etAmount)
        val etAmountLayout = view.findViewById<ConstraintLayout>(R.id.etAmountLayout)
            ?: throw missingView(R.id.etAmountLayout)
        val linearLayout55 = view.findViewById<LinearLayout>(R.id.linearLayout55)
            ?: throw missingView(R.id.linearLayout55)
        // The root itself must be a NestedScrollView. It is cast, not looked up, and goes to fi2
        // as both the first and the tenth argument.
        val scrollView = view as NestedScrollView
        val textView200 = view.findViewById<TextView>(R.id.textView200)
            ?: throw missingView(R.id.textView200)
        val textView28 = view.findViewById<TextView>(R.id.textView28)
            ?: throw missingView(R.id.textView28)
        val textView31 = view.findViewById<TextView>(R.id.textView31)
            ?: throw missingView(R.id.textView31)
        val textView33 = view.findViewById<TextView>(R.id.textView33)
            ?: throw missingView(R.id.textView33)
        val textView36 = view.findViewById<TextView>(R.id.textView36)
            ?: throw missingView(R.id.textView36)
        val textView38 = view.findViewById<TextView>(R.id.textView38)
            ?: throw missingView(R.id.textView38)
        val textView59 = view.findViewById<TextView>(R.id.textView59)
            ?: throw missingView(R.id.textView59)
        val textView64 = view.findViewById<TextView>(R.id.textView64)
            ?: throw missingView(R.id.textView64)
        val tvBathLabel = view.findViewById<AppCompatTextView>(R.id.tvBathLabel)
            ?: throw missingView(R.id.tvBathLabel)
        val tvCurrentDeductAmount = view.findViewById<TextView>(R.id.tvCurrentDeductAmount)
            ?: throw missingView(R.id.tvCurrentDeductAmount)
        val tvDefaultDeductAmount = view.findViewById<TextView>(R.id.tvDefaultDeductAmount)
            ?: throw missingView(R.id.tvDefaultDeductAmount)
        val tvDefaultDeductDate = view.findViewById<TextView>(R.id.tvDefaultDeductDate)
            ?: throw missingView(R.id.tvDefaultDeductDate)
        val tvEmployer = view.findViewById<TextView>(R.id.tvEmployer)
            ?: throw missingView(R.id.tvEmployer)
        val tvErrorMinimum = view.findViewById<TextView>(R.id.tvErrorMinimum)
            ?: throw missingView(R.id.tvErrorMinimum)
        binding = fi2(
            scrollView, buttonNext, cardViewAdjustment, divider,
            divider1, divider5, etAmount, etAmountLayout, linearLayout55,
            scrollView, textView200, textView28, textView31, textView33,
            textView36, textView38, textView59, textView64, tvBathLabel,
            tvCurrentDeductAmount, tvDefaultDeductAmount, tvDefaultDeductDate, tvEmployer, tvErrorMinimum
        )
        // viewModel.d() is called again for each label. If it returns null, every safe call here
        // yields null and the TextView shows no text, except for the date, which falls back to
        // "-".
        binding.i.text = viewModel.d()?.j
        binding.h.text = getString(
            R.string.adjustment_calculate_default,
            viewModel.d()?.i?.toDisplayDate() ?: "-"
        )
        // qs1.Q is skipped when e is null, so the text stays empty. The next line passes f to
        // qs1.Q whatever its value.
        binding.g.text = viewModel.d()?.e?.let { qs1.Q(it) }
        binding.f.text = viewModel.d()?.let { qs1.Q(it.f) }
        binding.d.toDecimalFormat()
        binding.d.onFocusChangeListener = this
        binding.c.setOnTouchListener(sh3(binding))
        binding.b.toEnableOrDisable(false)
        binding.d.setOnTouchListener(AdjustmentTouchListener(this))
        // Debounced click: stores the entered amount and moves on to the confirmation step.
        val disposableNext = es1(binding.b)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // debounce emits a click only after 150 ms without another one, so taps at 0 and
                // 100 ms give one emission at about 250 ms. debounce delivers on RxJava's
                // computation scheduler, which is why observeOn brings this handler back to the
                // main thread before it touches views.
                val value = viewModel.c()
                // When c() returns null, nothing is stored, but viewModel.e.k(null) and the
                // navigation still run. Otherwise qs1.b turns the text into a Double, the field is
                // rewritten through qs1.Q, and the Double is stored in g before the object is
                // passed on.
                value?.let { requestEdit ->
                    val amount = qs1.b(binding.d.toText())
                    binding.d.setText(qs1.Q(amount))
                    requestEdit.g = amount
                }
                viewModel.e.k(value)
                // Navigation happens after e.k. An error in this chain is only printed, and in
                // RxJava an error ends the subscription, so no later clicks reach this handler.
                e1(R.id.nextToAdjustmentConfirm)
            }, { it.printStackTrace() })
        R0().c(disposableNext)
        // Editor actions reach AdjustmentAmountConsumer only if they pass uh3.d.
        val disposableEditorAction = gs1(binding.d, ds1.d)
            .filter(uh3.d)
            .subscribe(AdjustmentAmountConsumer(binding, this))
        R0().c(disposableEditorAction)
        // Added last, so changes made to binding.d earlier in m1 do not reach
        // AdjustmentTextWatcher. The setText calls in onFocusChange and in the click handler do
        // reach it.
        binding.d.addTextChangedListener(AdjustmentTextWatcher(this, binding))
    }

    /**
     * The view argument is not read. In m1 this listener is set only on binding.d, and gaining
     * focus does nothing here.
     */
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        if (!isFocus) {
            binding.d.isCursorVisible = false
            // qs1.b yields a Double from the text. A result of 0.0 clears the field instead of
            // showing zero. Any other value is written back as a whole number, without going
            // through qs1.Q.
            val amount = qs1.b(binding.d.toText())
            if (amount == 0.0) {
                binding.d.setText("")
            } else {
                // Double.toInt truncates toward zero and clamps, so 1500.75 becomes 1500 and
                // anything above 2147483647 becomes 2147483647.
                val newValue = amount.toInt()
                binding.d.setText(newValue.toString())
            }
        }
    }
}
