/*
 * Shows a guarantor-property bottom sheet that opens fully expanded and has a close button.
 * onCreateDialog inflates the layout and wraps its views in a ContentBinding. It then sets the
 * content view and keeps the sheet's BottomSheetBehavior in mBehavior. onStart later uses
 * mBehavior to expand the sheet. This relies on the fragment calling onCreateDialog before
 * onStart, since mBehavior is lateinit.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import th.or.studentloan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class GuarantorPropertyBottomSheetDialog : BaseBottomSheetFragment() {

    lateinit var binding: ContentBinding
    lateinit var mBehavior: BottomSheetBehavior<*>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Inflating with a null parent gives the layout's own root. That root is cast to
        // LinearLayout below, so the layout must have a LinearLayout root or a ClassCastException
        // follows.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_guarantor_property, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = ContentBinding(
            view as LinearLayout,
            requireChild<AppCompatImageView>(R.id.imgClose),
            requireChild<LinearLayout>(R.id.layoutRoot),
            requireChild<View>(R.id.linearLayout3),
            requireChild<TextView>(R.id.tvGuarantorProperty1),
            requireChild<TextView>(R.id.tvGuarantorProperty2),
            requireChild<TextView>(R.id.tvGuarantorProperty3),
            requireChild<AppCompatTextView>(R.id.tvStep1),
            requireChild<AppCompatTextView>(R.id.tvStep2),
            requireChild<AppCompatTextView>(R.id.tvStep3),
            requireChild<TextView>(R.id.tvTitleGuarantorProperty)
        ).apply {
            // The content is forced to the full physical screen height taken from system display
            // metrics. For example, on a 2400-pixel-tall screen it becomes 2400 px, whatever the
            // sheet's parent size.
            contentLayout.layoutParams = (contentLayout.layoutParams as LinearLayout.LayoutParams).apply {
                height = Resources.getSystem().displayMetrics.heightPixels
            }

            // The close icon only dismisses the dialog; there is no other exit handling.
            imageView.setOnClickListener { dialog.dismiss() }
        }

        dialog.setContentView(binding.root)

        // This must run after setContentView, because the root only gains the bottom-sheet
        // container as its parent once it has been added.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Expanding here, not in onCreateDialog, waits until the dialog is being shown.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
