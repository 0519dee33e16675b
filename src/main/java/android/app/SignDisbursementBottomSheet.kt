/*
 * Bottom sheet dialog that inflates the sign-disbursement layout, binds its views by hand,
 * stretches the content to the screen height and opens fully expanded. onCreateDialog looks up
 * every required view and throws a NullPointerException naming the missing resource if any is
 * absent. It then builds the binding, wires the close icon and sets the content view. The
 * BottomSheetBehavior is taken from the content's parent, which exists only after setContentView,
 * and onStart later uses it to expand the sheet.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import th.or.studentloan.app.R

class SignDisbursementBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onCreateDialog. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SignDisbursementBottomSheetBinding
    /**
     * Also set in onCreateDialog, which the DialogFragment lifecycle runs before onStart, where
     * this is read.
     */
    lateinit var mBehavior: BottomSheetBehavior<View>

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated without a parent, so the views exist before the dialog has any container for
        // them.
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_sign_disbursement, null, false)

        // Each lookup below fails fast with the resource name of the missing view, which points
        // straight at the layout entry that is absent.
        val imgClose = view.findViewById<AppCompatImageView>(R.id.imgClose)
        if (imgClose == null) {
            val id = R.id.imgClose
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
        }

        val layoutRoot = view.findViewById<LinearLayout>(R.id.layoutRoot)
        if (layoutRoot == null) {
            val id1 = R.id.layoutRoot
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id1))
        }

        val linearLayout3 = view.findViewById<View>(R.id.linearLayout3)
        if (linearLayout3 == null) {
            val id2 = R.id.linearLayout3
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id2))
        }

        val tvDescESign = view.findViewById<TextView>(R.id.tvDescESign)
        if (tvDescESign == null) {
            val id3 = R.id.tvDescESign
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id3))
        }

        val tvDescPSign = view.findViewById<TextView>(R.id.tvDescPSign)
        if (tvDescPSign == null) {
            val id4 = R.id.tvDescPSign
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id4))
        }

        val tvStep1 = view.findViewById<AppCompatTextView>(R.id.tvStep1)
        if (tvStep1 == null) {
            val id5 = R.id.tvStep1
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id5))
        }

        val tvStep2 = view.findViewById<AppCompatTextView>(R.id.tvStep2)
        if (tvStep2 == null) {
            val id6 = R.id.tvStep2
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id6))
        }

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        if (tvTitle == null) {
            val id7 = R.id.tvTitle
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id7))
        }

        val tvTitleESign = view.findViewById<TextView>(R.id.tvTitleESign)
        if (tvTitleESign == null) {
            val id8 = R.id.tvTitleESign
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id8))
        }

        val tvTitlePSign = view.findViewById<TextView>(R.id.tvTitlePSign)
        if (tvTitlePSign == null) {
            val id9 = R.id.tvTitlePSign
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id9))
        }

        // Casting the root requires the layout's top element to be a LinearLayout. Any other root
        // type throws ClassCastException here.
        this.binding = SignDisbursementBottomSheetBinding(
            view as LinearLayout,
            imgClose,
            layoutRoot,
            linearLayout3,
            tvDescESign,
            tvDescPSign,
            tvStep1,
            tvStep2,
            tvTitle,
            tvTitleESign,
            tvTitlePSign
        )
        // This cast holds only while layoutRoot's direct parent is a LinearLayout, since layout
        // params take the parent's type. The height comes from the system display metrics in
        // pixels, so a display 2400 pixels tall gives a 2400-pixel root.
        val params = this.binding.layoutRoot.layoutParams as LinearLayout.LayoutParams
        params.height = Resources.getSystem().displayMetrics.heightPixels
        this.binding.layoutRoot.layoutParams = params
        this.binding.imgClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(this.binding.root)

        // Initialize the behavior with the rootView's parent
        this.mBehavior = BottomSheetBehavior.from((this.binding.root.parent as View))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, so the sheet is expanded again after returning from
        // the background as well as on first show.
        this.mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
