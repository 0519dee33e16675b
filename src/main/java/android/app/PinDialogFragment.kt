/*
 * Shows a full-screen-height bottom sheet for PIN entry, whose view binding is built in
 * onCreateDialog and handed to the text watcher, focus click listener and close listener. PIN
 * verification results come back through verifyPinState and are handled by PinResultObserver.
 * onStart forces the sheet expanded, which relies on onCreateDialog having already assigned
 * mBehavior.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.pin.viewmodel.VerifyPinViewModel
import th.or.studentloan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PinDialogFragment : BaseBottomSheetFragment2() {

    private val viewModel: VerifyPinViewModel by viewModels()

    private lateinit var binding: FragmentPinBinding
    private lateinit var mBehavior: BottomSheetBehavior<*>

    private var listener: AddressActionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated with no parent, so the view is attached only when it becomes the dialog's
        // content below.
        binding = FragmentPinBinding.bind(layoutInflater.inflate(R.layout.fragment_pin, null, false))

        // Stretch the sheet content to the full screen height
        val layoutRoot = binding.layoutRoot
        val params = layoutRoot.layoutParams as ConstraintLayout.LayoutParams
        // The height comes from system-wide display metrics, not this fragment's own resources.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        layoutRoot.layoutParams = params

        binding.titleView.setText(R.string.pin_input)
        binding.confirmView.setText(R.string.pin_confirm_transaction)
        binding.pinView.addTextChangedListener(PinTextWatcher(binding, this))
        binding.layoutPin.setOnClickListener(PinFocusClickListener(binding))
        binding.ivClose.setOnClickListener(ContractCloseClickListener(this))
        // Focus is requested first so that showKeyboard has a focused field to type into.
        binding.pinView.requestFocus()
        binding.pinView.showKeyboard()

        // Using the fragment as owner stops results from arriving outside its active lifecycle.
        viewModel.verifyPinState.observe(this, PinResultObserver(this))

        dialog.setContentView(binding.root)

        // The parent exists only after setContentView, so this must stay after that call.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior.apply {
            // Expanding on every start keeps the tall sheet from opening collapsed or half-shown.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
