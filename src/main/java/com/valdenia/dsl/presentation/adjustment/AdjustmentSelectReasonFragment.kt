/*
 * Runs the reason-selection step. m1 binds the views, loads the reason list from the view model
 * shared with the activity, and restores any entry whose g is already true. The list callback then
 * flags exactly one entry and publishes a fresh iv2 copy to viewModel.e. Pressing next re-reads
 * the text into that copy, publishes it again and navigates onward. The reasons list and
 * selectedReason are the state shared between the list callback and the next-step subscriber.
 */
package com.valdenia.dsl.presentation.adjustment

import android.app.bj3
import android.app.d
import android.app.e
import android.app.h
import android.app.es1
import android.app.iv2
import android.app.li2
import android.app.pv2
import android.app.vi3
import android.app.xi3
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class AdjustmentSelectReasonFragment : vi3(R.layout.fragment_adjustment_reason) {

    lateinit var binding: li2
    /**
     * activityViewModels hands back the activity's instance, so whatever is published to e is
     * still there after navigation leaves this fragment.
     */
    private val viewModel by activityViewModels<bj3>()
    var reasons: List<pv2> = listOf()
    /**
     * This stays null until the list callback runs; pressing next before that navigates without
     * publishing anything.
     */
    private var selectedReason: iv2? = null

    override fun m1() {
        // Bind the layout's views; the first missing one fails with its resource name
        val root = requireView()
        val buttonNextStep = root.findViewById<AppCompatButton>(R.id.buttonNextStep)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.buttonNextStep))
        val etRequestOther = root.findViewById<AppCompatEditText>(R.id.etRequestOther)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.etRequestOther))
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerView))
        // The root itself is cast rather than looked up, so a layout with a different root type
        // fails with ClassCastException instead of the named NullPointerException.
        val scrollView = root as NestedScrollView
        val textView23 = root.findViewById<TextView>(R.id.textView23)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textView23))
        val textView30 = root.findViewById<TextView>(R.id.textView30)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textView30))
        binding = li2(scrollView, buttonNextStep, etRequestOther, recyclerView, scrollView, textView23, textView30)
        reasons = viewModel.e()

        // The free-text field is only shown for the "OTHER" reason
        reasons.forEach { reason ->
            if(reason.g) {
                // If the entries arrive with g already true, b is enabled; when several are
                // flagged, the last one decides whether c is shown.
                binding.b.toEnable()
                if(reason.d =="OTHER") binding.c.toVisible()
                else binding.c.toGone()
            }
        }
        // The callback visits every entry, and only the entry whose index equals the argument
        // keeps g true. For example, argument 2 over four entries gives false, false, true, false.
        // An out-of-range argument clears every flag, yet b is still enabled.
        val adapter = xi3 {
            reasons.forEachIndexed { index, reason ->
                if (it == index) {
                    reason.g = true
                    if(reason.d =="OTHER") binding.c.toVisible()
                    else binding.c.toGone()

                    val selected = iv2()
                    selected.d = reason.d
                    // The text is read at click time here and read again when next is pressed.
                    selected.h = binding.c.toText()
                    viewModel.e.k(selected)
                    selectedReason = selected

                } else reason.g = false
            }
            // The flags are changed in place on the same list objects, so the whole list is
            // redrawn rather than resubmitted.
            binding.d.adapter?.notifyDataSetChanged()
            binding.b.toEnable()
        }
        binding.d.adapter = adapter
        adapter.submitList(reasons)

        // Debounce lets through only the last event of a burst, after 150 ms of quiet, and emits
        // off the main thread, so observeOn brings the view reads and navigation back to the main
        // thread.
        es1(binding.b)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                selectedReason?.let { selected ->
                    selected.h = binding.c.toText()
                    viewModel.e.k(selected)
                }
                // This runs whether or not a reason was selected.
                e1(R.id.nextToAdjustmentAmount)
            }, { it.printStackTrace() })
            .also { R0().c(it) }
    }

    override fun j1() {}
}
