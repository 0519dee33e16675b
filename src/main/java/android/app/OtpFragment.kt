/*
 * Abstract base fragment for one-time-code screens, with subclasses supplying the code type and
 * the success and requested callbacks. loadData builds the view binding by hand and wires every
 * click. setupViews attaches observers to an activity-scoped OtpViewModel. requestOtp and
 * submitOtp build request parameters from the last requestOtpResult and run the view model's use
 * cases. handleError turns result codes into notices, alerts or the in-layout error panel. The
 * binding is assigned only in loadData, so every method that touches it needs loadData to have run
 * first.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.presentation.otp.viewmodel.OtpViewModel
import th.or.studentloan.app.R

abstract class OtpFragment: BaseFragment(R.layout.fragment_otp) {
    lateinit var binding: OtpBinding
    /**
     * The view model is scoped to the host activity, so its LiveData and use cases are shared with
     * anything else in that activity using OtpViewModel.
     */
    val viewModel by activityViewModels<OtpViewModel>()

    /**
     * Shared by the error icon and the six digit boxes: tapping any of them opens the keyboard on
     * etOtp, the field whose text watcher is attached.
     */
    val clickListener = View.OnClickListener {
        binding.etOtp.showKeyboard()
    }
    var shouldShowKeyboard = true

    override fun setupViews() {

        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        viewModel.verifyOtpResult.observe(viewLifecycleOwner, OtpStateObserver(this))
        viewModel.resendOtpResult.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.requestOtpResult.observe(viewLifecycleOwner, OtpChannelObserver(this))

    }

    /**
     * Supplied by the subclass and passed as the type argument of every
     * RequestOtpVerifyRequestParam.
     */
    abstract fun getOtpType(): String

    fun requestOtp() {
        // Clears the typed code first, so digits entered for the previous code are not left in the
        // field.
        binding.etOtp.setText("")

        // When requestOtpResult has no value, no request is sent. Only the first verify channel is
        // used, and first() throws if verifyChannels is empty.
        viewModel.requestOtpResult.value?.let {
            it.verifyChannels.first().let { channel ->
                val verifyChannelParam = RequestOtpVerifyRequestParam(
                    channel.channel,
                    channel.channelInfo,
                    getOtpType(),
                    it.verifyUserRefID
                )
                // The outcome is delivered to OtpRequestObserver, which receives the view model
                // rather than this fragment.
                viewModel.requestOtpVerifyUseCase.execute(verifyChannelParam, OtpRequestObserver(viewModel))
            }
        }

    }

    /**
     * The reference is read from the text shown in tvReference, not from the view model. If
     * requestOtpResult is null, nothing is submitted.
     */
    open fun submitOtp () {

        val otp = binding.etOtp.toText()
        val refId = binding.tvReference.text.toString()
        viewModel.requestOtpResult.value?.let {
            val verifyOtpParam = VerifyOtpRequestParam(otp, refId, it.verifyUserRefID)
            viewModel.verifyOtpUseCase.execute(verifyOtpParam, OtpVerifyObserver(viewModel))
        }
    }

    /**
     * Returns an empty string until a request result is present.
     */
    fun getRefId(): String = viewModel.requestOtpResult.value?.verifyUserRefID ?: ""

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open while the fragment is paused.
        binding.etOtp.hideKeyboard()

    }

    abstract fun onOtpSuccess(refId: String)

    abstract fun onOtpRequested()

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Three result codes get dedicated handling, and every other code falls through to a generic
     * alert.
     */
    fun handleError(error: DslException) {
        when (error.resultCode) {
            "401-RMS-AU20304" -> {
                // Shows the panel with the timeout strings and the re-request link. The confirm
                // button stays hidden, so the user can only request a new code or close.
                showErrorState(
                    getString(R.string.otp_error_timeout_title),
                    getString(R.string.otp_error_timeout_sub_title),
                    true
                )
            }
            "401-RMS-AU20301" -> {
                // For this code the panel is not shown: the field is cleared and refocused, and
                // the server's desc and code appear as a notice.
                val message = error.desc
                val code = error.resultCode
                binding.etOtp.setText("")
                binding.etOtp.showKeyboard()
                showNotify(message = message, code = code)
            }
            "403-RMS-AU10303" -> {
                showErrorState(
                    getString(R.string.otp_error_invalid_exceed_title),
                    getString(R.string.otp_error_invalid_exceed_sub_title),
                    true
                )
            }
            else -> {
                // On confirm the field is cleared and refocused, so the user can type the code
                // again.
                showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = {
                        binding.etOtp.setText("")
                        binding.etOtp.showKeyboard()
                    }
                )
            }
        }
    }

    /**
     * Each call resets every optional part of the panel. For example, showErrorState("T") hides
     * the subtitle, the request link and the confirm button, and shows the close icon.
     */
    fun showErrorState(
        title: String,
        subTitle: String? = null,
        isRequestOtp: Boolean = false,
        isConfirm: Boolean = false
    ) {
        binding.tvErrorTitle.text = title
        if (subTitle != null) {
            binding.tvErrorSubTitle.text = subTitle
            binding.tvErrorSubTitle.toVisible()
        } else {
            binding.tvErrorSubTitle.toGone()
        }

        if (isRequestOtp) binding.tvErrorRequestOtp.toVisible()
        else binding.tvErrorRequestOtp.toGone()

        // Confirm and close-error are mutually exclusive: exactly one of them is visible.
        if (isConfirm) {
            binding.btnConfirm.toVisible()
            binding.ivCloseError.toGone()
        } else {
            binding.btnConfirm.toGone()
            binding.ivCloseError.toVisible()
        }

        binding.ctError.toVisible()
    }

    override fun loadData() {

        // requireView throws if the fragment has no view yet, so loadData must run after the view
        // exists.
        val root = requireView()
        // Looks up a required view of the layout; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Arguments are positional and must follow OtpBinding's constructor order. The root cast
        // fails if the layout's root is not a ConstraintLayout.
        binding = OtpBinding(
            root as ConstraintLayout,
            findRequired<AppCompatButton>(R.id.btnConfirm),
            findRequired<ConstraintLayout>(R.id.ctError),
            findRequired<AppCompatEditText>(R.id.etOtp),
            findRequired<AppCompatEditText>(R.id.etOtp1),
            findRequired<AppCompatEditText>(R.id.etOtp2),
            findRequired<AppCompatEditText>(R.id.etOtp3),
            findRequired<AppCompatEditText>(R.id.etOtp4),
            findRequired<AppCompatEditText>(R.id.etOtp5),
            findRequired<AppCompatEditText>(R.id.etOtp6),
            findRequired<AppCompatImageView>(R.id.ivClose),
            findRequired<ImageView>(R.id.ivCloseError),
            findRequired<ImageView>(R.id.ivError),
            findRequired<LinearLayout>(R.id.layoutOtp),
            findRequired<LinearLayout>(R.id.linearLayout2),
            LoadingBinding.bind(findRequired<View>(R.id.loading)),
            findRequired<TextView>(R.id.tvChannel),
            findRequired<TextView>(R.id.tvChannelLabel),
            findRequired<TextView>(R.id.tvErrorRequestOtp),
            findRequired<TextView>(R.id.tvErrorSubTitle),
            findRequired<TextView>(R.id.tvErrorTitle),
            findRequired<TextView>(R.id.tvExpire),
            findRequired<TextView>(R.id.tvExpireLabel),
            findRequired<TextView>(R.id.tvReference),
            findRequired<TextView>(R.id.tvReferenceLabel),
            findRequired<TextView>(R.id.tvRequestOtp),
            findRequired<TextView>(R.id.tvTitle)
        )

        with(binding) {
            tvRequestOtp.underline()
            tvErrorRequestOtp.underline()
            tvRequestOtp.setOnClickListener {
                requestOtp()
            }
            // Hides the panel before requesting, so the fresh code can be entered.
            tvErrorRequestOtp.setOnClickListener {
                ctError.toGone()
                requestOtp()
            }
            ivClose.setOnClickListener {
                // Finishes the host activity, and does nothing when the fragment is detached
                // (activity is null).
                activity?.finish()
            }
            ivCloseError.setOnClickListener {
                ctError.toGone()
                this@OtpFragment.activity?.finish()
            }
            btnConfirm.setOnClickListener {
                ctError.toGone()
                // Resubmits whatever is currently in etOtp, together with the shown reference.
                submitOtp()
            }
            etOtp.apply {
                // Every text change in etOtp is passed to OtpTextWatcher, which holds this
                // fragment.
                addTextChangedListener(OtpTextWatcher(this@OtpFragment))
            }
            ivError.setOnClickListener(clickListener)
            etOtp1.setOnClickListener(clickListener)
            etOtp2.setOnClickListener(clickListener)
            etOtp3.setOnClickListener(clickListener)
            etOtp4.setOnClickListener(clickListener)
            etOtp5.setOnClickListener(clickListener)
            etOtp6.setOnClickListener(clickListener)
        }

    }

}
