/*
 * Shows the sign-contract layout in a bottom sheet dialog as tall as the screen that opens fully
 * expanded. onCreateDialog inflates and binds the layout and stretches its root to the display
 * height. It also makes the close image dismiss the dialog and captures the sheet's behavior.
 * onStart then expands the sheet, so it relies on onCreateDialog having set mBehavior first.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import th.or.studentloan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class SignContractBottomSheetFragment : BaseBottomSheetFragment() {

    private lateinit var binding: BottomSheetSignContractBinding
    private lateinit var mBehavior : BottomSheetBehavior<*>



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val layoutInflater = layoutInflater
        val contentView = layoutInflater.inflate(R.layout.bottom_sheet_sign_contract,null,false)

        contentView.apply {
            binding = BottomSheetSignContractBinding.bind(this)
        }

        val contentLayout = binding.layoutRoot
        val params: LinearLayout.LayoutParams = contentLayout.layoutParams as LinearLayout.LayoutParams
        // The height comes from the system display metrics, so the content matches the whole
        // screen height, not just this window's area.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        contentLayout.layoutParams = params

        binding.imgClose.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(binding.root)
        val parent = binding.root.parent as View
        // The parent exists only after setContentView, so this lookup must come after it.
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        mBehavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
