/*
 * Shows a completion screen by binding five views from the inflated layout, writing a request
 * number from an activity-scoped view model into one text view, and acting on debounced events
 * from another view on the main thread. Binding stops at the first missing view, and a
 * NullPointerException names that view's resource.
 */
package com.valdenia.dsl.presentation.adjustment

import android.app.a
import android.app.bj3
import android.app.f
import android.app.es1
import android.app.gi2
import android.app.ri3
import android.app.vh3
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class AdjustmentCompleteFragment : ri3(R.layout.fragment_adjustment_complete) {

    private lateinit var binding: gi2

    /**
     * activityViewModels returns the instance scoped to the host activity, so this screen reads
     * state stored there by earlier screens.
     */
    private val viewModel: bj3 by activityViewModels()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun m1() {
        val root: View = z0()
        // Binds the layout by hand; the last looked-up id is reported if a view is missing
        var missingId = R.id.buttonNext
        val buttonNext = root.findViewById<AppCompatButton>(R.id.buttonNext)
        if (buttonNext != null) {
            missingId = R.id.imageView8
            val imageView8 = root.findViewById<ImageView>(R.id.imageView8)
            if (imageView8 != null) {
                missingId = R.id.textView34
                val textView34 = root.findViewById<TextView>(R.id.textView34)
                if (textView34 != null) {
                    missingId = R.id.textView39
                    val textView39 = root.findViewById<TextView>(R.id.textView39)
                    if (textView39 != null) {
                        missingId = R.id.tvRequestNo
                        val tvRequestNo = root.findViewById<TextView>(R.id.tvRequestNo)
                        if (tvRequestNo != null) {
                            // The lateinit binding is only assigned after all five lookups
                            // succeed, so reading it before this point throws.
                            binding = gi2(root as ConstraintLayout, buttonNext, imageView8, textView34, textView39, tvRequestNo)
                            binding.apply {
                                val response = viewModel.f.d()
                                // When no response is stored, the safe call passes null as the
                                // format argument instead of failing.
                                c.text = J(R.string.request_complete_no, response?.a)
                                // Debounce emits only after 150 ms pass with no new event, so
                                // events at 0 and 100 ms yield one emission at about 250 ms; its
                                // timer runs off the main thread, hence observeOn before the view
                                // work.
                                R0().c(es1(b)
                                    .debounce(150L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        P0()
                                    }, { it.printStackTrace() })
                                )

                                // Focus in touch mode is needed for the key listener to receive
                                // key events; a null value skips all three steps.
                                H?.run {
                                    isFocusableInTouchMode = true
                                    requestFocus()
                                    setOnKeyListener(vh3(this@AdjustmentCompleteFragment))
                                }
                            }
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun j1() {}

}
