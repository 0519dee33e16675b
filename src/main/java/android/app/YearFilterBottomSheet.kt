/*
 * Shows a full-screen bottom sheet for picking a year, marking the current selectedYear in the
 * list. Callers set years and selectedYear before the dialog is created, because onCreateDialog
 * reads them only once. A BottomSheetBehavior callback keeps the header in step with the sheet
 * state, and the close button and list items are wired through separate handler classes.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import kotlin.Unit
import th.or.studentloan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class YearFilterBottomSheet() : BaseBottomSheetFragment() {
    /**
     * dialog, mBehavior and binding are assigned only in onCreateDialog, so updateSheetVisibility
     * must not run before it.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var mBehavior: BottomSheetBehavior<*>
    private lateinit var binding: YearFilterBinding

    var years: List<String> = emptyList()
    var selectedYear: String = ""
    /**
     * Defaults to DefaultCallback, so an unset callback does nothing with the chosen year.
     */
    var onYearSelected: (String) -> Unit = DefaultCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = layoutInflater.inflate(R.layout.bottom_sheet_year_filter, null, false)
        // Each required child is looked up by ID, and a missing one fails at once with a
        // NullPointerException naming the resource.
        val layoutRoot = view.findViewById<LinearLayout>(R.id.layoutRoot)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutRoot))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        binding = YearFilterBinding(view as FrameLayout, layoutRoot, recyclerView, toolbar, tvTitle)
        dialog.setContentView(binding.root)

        // The behavior comes from the container around binding.root, which exists only after
        // setContentView.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // no-op
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    updateSheetVisibility(newState)
                }
            })
        }

        val adapter = YearFilterAdapter(DialogItemSelectedHandler(this)).apply {
            // The adapter gets selectedYear at creation; later reassignments of the sheet's field
            // do not reach it.
            this.selectedYear = this@YearFilterBottomSheet.selectedYear
        }
        binding.recyclerView.adapter = adapter
        adapter.setItems(years)

        // Make bottom sheet full screen
        (binding.layoutRoot.layoutParams as FrameLayout.LayoutParams).apply {
            // Height is the full screen height in pixels, for example 2340 on a 2340-pixel
            // display.
            height = Resources.getSystem().displayMetrics.heightPixels
        }.also {
            binding.layoutRoot.layoutParams = it
        }

        // Initial state
        updateSheetVisibility(mBehavior.state)
        binding.toolbar.setNavigationOnClickListener(DismissDialogClickListener(this))
        binding.toolbar.apply {
            title = context.getText(R.string.transaction_history_please_select_year)
            navigationIcon = i0.b(context, R.drawable.ic_close)
        }
        return dialog
    }

    fun updateSheetVisibility(state: Int) {
        with(binding) {
            // Settling and any other state leave both views unchanged.
            when (state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Swap title + toolbar
                    toolbar.toVisible()
                    tvTitle.toGone()
                }
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_COLLAPSED -> {
                    toolbar.toGone()
                    tvTitle.toVisible()
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dialog.dismiss()
                }
            }
        }
    }

    object DefaultCallback : (String) -> Unit {
        override fun invoke(it: String) = Unit
    }
}
